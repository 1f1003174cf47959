/*
 * Test row that answers every column with the same fixed text, except for the one-based _oi and
 * _vi indexes.
 */
package com.melvenia.jwcf.si.datasource;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListSource;

import java.lang.reflect.InvocationTargetException;

//测试用
public class DemoListItem implements ListItem {
	int _oi;
	int _vi;
	private ListSource parent;

	@Override
	public Object get(String name)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		if ("_oi".equals(name)) {
			return _oi + 1;
		}
		if ("_vi".equals(name)) {
			return _vi + 1;
		}
		return "模拟数据123";
	}

	@Override
	public String[] names() {
		// Each call returns a new array of 20 null entries, so callers get a count but no real
		// names.
		return new String[20];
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
