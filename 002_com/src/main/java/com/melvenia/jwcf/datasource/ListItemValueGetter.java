/*
 * Supplies *field values for validation expressions from a ListItem row: the field's toString, or
 * null when the value is null or the lookup throws, in which case the stack trace is printed.
 */
package com.melvenia.jwcf.datasource;

import org.zenravik.nbf.validate.ValueGetter;

/**
 * 以数据行的字段值作为验证表达式的取值器
 */
public class ListItemValueGetter implements ValueGetter {
	ListItem li;

	public ListItemValueGetter(ListItem li) {
		this.li = li;
	}

	@Override
	public String get(String name) {
		try {
			Object v = li.get(name);
			return v == null ? null : v.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
