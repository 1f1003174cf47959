/*
 * Persists the link table: insert one pair, load all pairs.
 */
package com.melvenia.static_page.util;

import java.util.Dictionary;

/**
 * 动态网址、静态网址转换表的存储接口
 *
 */
public interface PageTableStorage {
	public void insert(String dLink,String sLink);
	public Dictionary<String,String> load();
}
