/*
 * Read-only row over any Java array, read through reflection so that primitive arrays work too.
 * The column names are the element indexes written as strings.
 */
package com.melvenia.jwcf.si.datasource;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListSource;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;

//Array不能RW
public class ArrayListItem implements ListItem {
	String[] _names;
	Object _arr;
	int _oi;
	int _vi;
	private ListSource parent;
	
	public ArrayListItem(Object arr){
		_arr = arr;
		// Array.getLength throws on a non-array, so arr must be an array. For {"a","b"} the names
		// are "0" and "1".
		_names = new String[Array.getLength(arr)];
		for (int i = 0; i < _names.length; i++) {
			_names[i] = Integer.toString(i);
		}
	}

	@Override
	public Object get(String name)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// Indexes are stored zero-based but returned one-based, so setOriginIndex(0) makes
		// get("_oi") return 1.
		if ("_oi".equals(name)) {
			return _oi + 1;
		}
		if ("_vi".equals(name)) {
			return _vi + 1;
		}
		// Any other name must parse as an in-range index. For example, get("1") on {"a","b"}
		// returns "b".
		return Array.get(_arr, Integer.parseInt(name));
	}

	@Override
	public String[] names() {
		return _names;
	}

	@Override
	public void setOriginIndex(int index) {
		_oi = index;
	}

	@Override
	public void setVisualIndex(int index) {
		_vi = index;
	}

	@Override
	public void setParent(ListSource parent) {
		this.parent = parent;
	}

	@Override
	public ListSource getParent() {
		return parent;
	}
}
