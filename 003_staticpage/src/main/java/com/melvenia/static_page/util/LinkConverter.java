/*
 * Keeps an in-memory two-way map between dynamic addresses and static file names, backed by the
 * PageTableStorage class named in PageTableStorage.properties. The static initializers run in
 * textual order: the storage is created first, then loadLinks fills the forward table and derives
 * the reverse one, so swapping them would call load on a null storage.
 */
package com.melvenia.static_page.util;

import java.io.InputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * 对动态链接和静态链接相互转换
 *
 * 这里假定动态链接和静态链接一一对应。
 *
 */
public class LinkConverter {
	static PageTableStorage pageTableStorage;
	static{
		try{
			InputStream inStream = LinkConverter.class.getClassLoader().getResourceAsStream("PageTableStorage.properties");
			Properties props = new Properties();
			props.load(inStream);
			String ptsClass = props.getProperty("PageTableStorage");
			pageTableStorage = (PageTableStorage)Class.forName(ptsClass).newInstance();
			inStream.close();
		}catch(Exception e)
		{e.printStackTrace();}
	}
	static Dictionary<String,String> pageTable ;
	static Dictionary<String,String> pageTableReverse ;
	static{loadLinks();}
	
	/**
	 * Writes to storage, then to both tables, so lookups in each direction see the pair without a
	 * reload.
	 */
	public static void put(String dLink,String sLink)
	{
		pageTableStorage.insert(dLink,sLink);
		pageTable.put(dLink,sLink);
		pageTableReverse.put(sLink,dLink);
	}
	public static void loadLinks()
	{
		pageTable = pageTableStorage.load();
		pageTableReverse = new Hashtable<String,String>();
		Enumeration<String> keys = pageTable.keys();
		while(keys.hasMoreElements())
		{
			String key = keys.nextElement();
			pageTableReverse.put(pageTable.get(key),key);
		}
	}

	public static String dynamicToStatic(String dLink)
	{
		return pageTable.get(dLink);
	}
	public static String staticToDynamic(String sLink)
	{
		return pageTableReverse.get(sLink);
	}

}
