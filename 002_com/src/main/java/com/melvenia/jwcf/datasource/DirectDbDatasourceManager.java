/*
 * Turns a client data-source key into a row class and SQL, runs it through one shared
 * DddsAccesser, and returns the rows as a ListSource. Named keys come from ddds.properties, which
 * the static initializer loads once into dsTables. Keys that start with '{' carry the class and
 * SQL inline. The accesser is created on first use. execute logs update statements and sends them
 * through the same accesser.
 */
package com.melvenia.jwcf.datasource;

import com.melvenia.jwcf.si.datasource.DbcDddsAccesser;
import com.melvenia.jwcf.si.datasource.SListSource;
import com.melvenia.jwcf.util.ConfigHelper;
import com.melvenia.jwcf.util.StrUtil;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

public class DirectDbDatasourceManager {
	/**
	 * Declared before the static block, so it is already set when loadDsTables creates DsInfo
	 * objects through it.
	 */
	static DirectDbDatasourceManager instance = new DirectDbDatasourceManager();
	
	static DddsAccesser accesser;
	/**
	 * Built once under the class lock. The JNDI name comes from the config key ds_name, with a
	 * fixed default.
	 */
	public static synchronized DddsAccesser getAccesser() {
		if (accesser == null) {
			String ds_name = ConfigHelper.getConfig(DirectDbDatasourceManager.class, "ds_name", "java:comp/env/jndisnedu");
			accesser = new DbcDddsAccesser(ds_name);
		}
		return accesser;
	}

	/**
	 * 客户端请求格式s=:
	 * s=SIMPLE_KEY
	 * s=SIMPLE_KEY?params
	 * s={po_name}`sql
	 */
	static Hashtable<String, DsInfo> dsTables;
	static {
		loadDsTables();
	}

	class DsInfo{
		Class<?> PoClass;
		String Sql;
	}
	
	private static void loadDsTables() {
		dsTables = new Hashtable<String, DsInfo>();
		try {
			InputStream inStream = DirectDbDatasourceManager.class.getClassLoader().getResourceAsStream("ddds.properties");
			Properties props = new Properties();
			props.load(inStream);
			
			for (Map.Entry<Object, Object> e : props.entrySet()) {
				String key = (String)e.getKey();
				String v = (String)e.getValue();
				// A value reads {class}:sql, so {a.B}:select 1 gives class a.B and SQL select 1. A
				// class that fails to load skips that entry.
				int p = v.indexOf("}:");
				 
				DsInfo di = instance.new DsInfo();
				try {
					di.PoClass = Class.forName(v.substring(1, p));
				} catch (Exception ex) {
					ex.printStackTrace();
					continue;
				}
				di.Sql = v.substring(p + 2);
				
				dsTables.put(key, di);
			}
			inStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ListSource getDatasource(String key) throws Exception {
		if (key.startsWith("{")) {
			int p = key.indexOf("}`");
			DsInfo di = instance.new DsInfo();
			di.PoClass = Class.forName(key.substring(1, p));
			di.Sql = key.substring(p + 2);

			return getAccesser().query(di.PoClass, di.Sql);
		}else{//先判断key有无query
			ListSource ls = null;
			// users?id=3 splits into the params id=3 and the key users. The first item of the
			// parsed params then fills the stored SQL.
			if(key.contains("?")){
				String params = key.substring(key.indexOf("?")+1);
				ls = SListSource.formParams(params);
				key = key.substring(0, key.indexOf("?"));
			}
			DsInfo di = dsTables.get(key);
			// An unknown key yields null, not an exception.
			if (di == null)
				return null;
			String sql = di.Sql;
			if(ls != null){
				sql = StrUtil.formatByListItem(ls.get(0), sql, null, null);
			}
			System.out.println(sql);
			return getAccesser().query(di.PoClass, sql);
		}
	}

	
	public static int execute(String... sqls) {
		System.out.println("execute:");
		for (String sql : sqls) {
			System.out.println(sql);
		}
		int r = getAccesser().execute(sqls);
		System.out.println("success lines:" + r);
		return r;
	}
	
}
