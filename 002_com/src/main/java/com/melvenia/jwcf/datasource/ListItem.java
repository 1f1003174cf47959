package com.melvenia.jwcf.datasource;

import java.lang.reflect.InvocationTargetException;

/**
 * 只读“行”
 *
 */
public interface ListItem {
	/**
	 * Reads one field by a name from names(). The implementations here also answer "_oi" and "_vi"
	 * with 1-based indexes.
	 */
	Object get(String name)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException;
	/**
	 * 字段名数组
	 */
	String[] names();
	
	/**
	 * 框架会设置的字段
	 * @param i
	 */
	void setOriginIndex(int i);
	/**
	 * 框架会设置的字段
	 * @param i
	 */
	void setVisualIndex(int i);
	/**
	 * 框架会设置的字段
	 * @param parent
	 */
	void setParent(ListSource parent);
	
	/**
	 * 框架会设置的字段
	 */
	ListSource getParent();
	
}
