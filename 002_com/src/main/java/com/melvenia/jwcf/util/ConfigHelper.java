/*
 * Reads config.properties from the classpath once, when the class initializes, into a table with
 * lower-cased keys. Lookups try a per-class key shaped name@ClassName before the plain lower-cased
 * name, and return null (or the given default) when neither exists. A failed load is only printed,
 * which leaves the table empty.
 */
package com.melvenia.jwcf.util;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

public class ConfigHelper {
	
	static Hashtable<String, String> configs = new Hashtable<String, String>();
	
	// 加载配置文件
	static {
		try {
			InputStream  inStream  = ConfigHelper.class.getClassLoader().getResourceAsStream("config.properties");
			Properties props = new Properties();
			props.load(inStream);
			inStream.close();
			for(Map.Entry<Object, Object> e : props.entrySet()) {
				String key = (String)e.getKey();
				String value = (String)e.getValue();
				configs.put(key.toLowerCase(), value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getConfig(Class<?> cls, String name, String def) {
		String temp = getConfig(cls, name);
		if(temp != null) {
			return temp;
		}
		return def;
	}
	
	public static String getConfig(Class<?> cls, String name) {
		name = name.toLowerCase();
		if(cls != null) {
			String tn = String.format("%1$s@%2$s", name, cls.getName());
			if(configs.containsKey(tn)) {
				return configs.get(tn);
			}
		}
		if(configs.containsKey(name)) {
			return configs.get(name);
		}
		return null;
	}
}
