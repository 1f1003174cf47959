/*
 * DddsAccesser backed by a DBConnection that is looked up by JNDI name.
 */
package com.melvenia.jwcf.si.datasource;

import com.melvenia.jwcf.datasource.DddsAccesser;
import com.melvenia.jwcf.datasource.ListSource;

import javax.naming.NamingException;

import org.zenravik.nbf.database.DBConnection;

public class DbcDddsAccesser implements DddsAccesser {
	DBConnection conn;

	public DbcDddsAccesser(String jndiname) {
		try {
			// A NamingException is only printed, and conn then stays null.
			conn = new DBConnection(jndiname);
		} catch (NamingException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public ListSource query(Class<?> PoClass, String sql) {
		// getDataObject returns rows of the given class, and SListSource.transform wraps them.
		return SListSource.transform(conn.getDataObject(sql, PoClass, false));
	}

	@Override
	public int execute(String ... sqls) {
		// Every statement goes into a single executeSqlsInTran call, whose count is returned.
		return conn.executeSqlsInTran(sqls);
	}
	
}
