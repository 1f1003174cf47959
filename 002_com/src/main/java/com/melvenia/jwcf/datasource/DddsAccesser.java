/*
 * Contract for running a SQL query into a ListSource and executing update statements.
 */
package com.melvenia.jwcf.datasource;

public interface DddsAccesser {

	ListSource query(Class<?> PoClass, String sql);
	
	int execute(String ... sqls);
	
}
