/*
 * Row of string values built either from name=value strings or from a map. Names follow the array
 * order or the map's key order, and values live in valueTable. get checks _oi and _vi first and
 * returns them one-based, which hides any stored keys with those names. A name without a stored
 * value reads as null.
 */
package com.melvenia.jwcf.si.datasource;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListSource;
import com.melvenia.jwcf.util.StrUtil;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Map;

/**
 * 本实现仅用可以由,分隔的预置值
 *
 */
public class SListItem implements ListItem {
	String[] _names;

	//==includes values
	Hashtable<String, String> valueTable = new Hashtable<String, String>();
	int _oi;
	int _vi;
	private ListSource parent;
	
	public SListItem(String[] kvs) {
		_names = new String[kvs.length];
		for (int i = 0; i < kvs.length; i++) {
			//由于用1,2,3或"a","b","c"表示字段
			String[] kv = kvs[i].split("=", 2);//JAVA使用=分隔属性名与值
			// A repeated name appears twice in _names, while the later value replaces the earlier
			// one.
			_names[i] = kv[0];
			if (kv.length >= 2) {
				valueTable.put(kv[0], kv[1] == null ? "" : kv[1]);
			} else {
				valueTable.put(kv[0], "");//如果没有值，则为空串
			}
		}
	}
	public SListItem(Map map) {
		_names = new String[map.size()];
		int i = 0;
		for (Object k : map.keySet()) {
			// Non-String keys are skipped, which leaves their slots at the end of _names null.
			if (String.class.isInstance(k)) {
				//MAP有可能包含数组，转成第一个元素
				Object v = map.get(k);
				// Before conversion to text, an array value shrinks to its first element, and an
				// empty array becomes null.
				if(v != null && v.getClass().isArray()){
					if(Array.getLength(v) > 0){
						v = Array.get( v, 0 );
					}else{
						v = null;
					}
				}
				_names[i++] = (String)k;
				valueTable.put((String)k, StrUtil.toString(v, null));
			}
		}
	}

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
		
		if (valueTable.containsKey(name)) {
			return valueTable.get(name);
		}
		//SListItem不一定要包含所有names中的属性
		return null;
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
