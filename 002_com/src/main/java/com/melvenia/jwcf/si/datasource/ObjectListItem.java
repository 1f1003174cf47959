/*
 * Read-only row over a JavaBean. The constructor uses bean introspection once to find the
 * properties, and get calls the matching getter on every read, so values track the object. It also
 * answers "string" with the object's toString, and "_oi" and "_vi" with one-based indexes.
 */
package com.melvenia.jwcf.si.datasource;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListSource;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class ObjectListItem implements ListItem {
	Object obj;
	BeanInfo info;
	PropertyDescriptor[] pds;
	
	String[] _names;
	
	/**
	 * Maps each property name to its descriptor for get. It holds no entry for class or string.
	 */
	Hashtable<String, PropertyDescriptor> props = new Hashtable<String, PropertyDescriptor>();
	int _oi;
	int _vi;
	private ListSource parent;
	

	public ObjectListItem(Object obj) {
		this.obj = obj;
		try {
			info = Introspector.getBeanInfo(obj.getClass());
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		pds = info.getPropertyDescriptors();
		_names = new String[pds.length];
		
		int p = 0;
		for (int i = 0; i < pds.length; i++) {
			String name = pds[i].getName();
			// Introspection always reports the class property from getClass, so skipping it frees
			// exactly one slot for the trailing string name. For example, User's six descriptors
			// become five names plus string.
			if (!"class".equals(name)) {
				_names[p++] = name;
				props.put(name, pds[i]);
			}
		}
		
		//追加自身字段
		_names[p++] = "string";
	}

	@Override
	public Object get(String name)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		if ("string".equals(name)) {
			return obj.toString();
		}
		if ("_oi".equals(name)) {
			return _oi + 1;
		}
		if ("_vi".equals(name)) {
			return _vi + 1;
		}
		
		PropertyDescriptor pd = props.get(name);

		// A property without a read method reads as null.
		Method m = pd.getReadMethod();
		return m == null ? null : m.invoke(obj);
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
