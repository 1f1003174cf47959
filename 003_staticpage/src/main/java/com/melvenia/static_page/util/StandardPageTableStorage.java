/*
 * Stores the link table in sys_page_table through plain JDBC. The constructor reads the connection
 * settings and driverClass from db.properties and opens one connection, which Query and Execute
 * share for every statement. insert deletes any row for the dynamic link before inserting, and
 * load reads all rows into a Hashtable.
 */
package com.melvenia.static_page.util;


import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Properties;

import javax.sql.RowSet;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * 使用常规DataSourse的动态网址、静态网址转换表存贮
 *
 */
public class StandardPageTableStorage implements PageTableStorage{
	Connection con ;
	String url,user,password;
	
	public StandardPageTableStorage()
	{
		try {
			InputStream inStream = getClass().getClassLoader().getResourceAsStream("db.properties");
			Properties props = new Properties();
			props.load(inStream);
			url = props.getProperty("url");
			user = props.getProperty("user");
			password = props.getProperty("password");
			Class.forName(props.getProperty("driverClass"));
			// If any step throws, it is only printed and con stays null; Query then returns null
			// and load yields an empty table.
			con = DriverManager.getConnection(url,user,password);
			System.out.println("DbHelper():"+con);
			inStream.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/** Running Query sql
	 * @param sql string
	 * @return CachedRowSetImpl
	 */
	public RowSet Query(String sql)
	{
		try
		{
			System.out.println("Query:"+sql);

			// Copying into a CachedRowSet lets the statement and result set close before returning
			// while the rows stay readable.
			CachedRowSet rowset = RowSetProvider.newFactory().createCachedRowSet();
			Statement statement = con.createStatement();

			ResultSet rs = statement.executeQuery(sql);
			rowset.populate(rs);

			rs.close();
			statement.close();
			return rowset;
		}catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Running Execute SQL
	 * @param sql String
	 * @return true if any row was affected
	 */
	public boolean Execute(String sql)
	{
		CallableStatement st = null;
		try{
			System.out.println("Execute:"+sql);
			st = con.prepareCall(sql);

			st.execute();
			// getUpdateCount is -1 when a result set was produced, so that case also reports
			// false.
			boolean r= st.getUpdateCount()>0;
			System.out.println("Result:"+ (r?"OK":"Error"));
			return r;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		finally
		{
			if (st != null) try {
				st.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return false;
	}


	public void insert(String dLink, String sLink) {
		// When both statements succeed this leaves one row per dlink; a failed delete is ignored
		// and the insert still runs.
		Execute(String.format("delete sys_page_table where dlink='%1$s'",quote(dLink)));
		Execute(String.format("insert into sys_page_table(dlink,slink) values('%1$s','%2$s')",quote(dLink),quote(sLink)));
		
	}

	// 转义SQL字符串字面量中的单引号
	private static String quote(String s) {
		return s == null ? null : s.replace("'", "''");
	}

	public Dictionary<String, String> load() {
		RowSet rs = this.Query("select dlink,slink from sys_page_table");
		Hashtable<String,String> r = new Hashtable<String,String>();
		if (rs !=null)
			try {
				while(rs.next()){
					r.put(rs.getString(1),rs.getString(2));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		return r;
	}

}
