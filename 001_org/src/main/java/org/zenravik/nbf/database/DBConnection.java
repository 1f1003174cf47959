/*
 * Runs SQL against a DataSource found through JNDI and returns the results as lists of sorted
 * maps, as Object arrays, as reflected objects, as single values or as column names. Each instance
 * method takes a fresh connection from the data source, keeps the connection, statement and result
 * set in instance fields, and releases them through Close in its finally block. Failures are not
 * thrown: the method passes the exception to Log.error, records it in exception and returns an
 * empty collection, null or -1. Callers read getException to tell a failure from an empty result.
 * The static GetPageSql_ methods only build paging SQL text to run later.
 */
package org.zenravik.nbf.database;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.zenravik.nbf.log.Log;

/**
 * 数据库连接类. 支持以TreeMap,ArrayList,Object[]取得数据库全部数据集合;
 * 支持通过解析POJO获得对象及其集合;
 * 可执行事务,存在返回不同类型的系统函数;
 * 分页SQL需独立获取;
 */
public class DBConnection {

	/**
	 * Only the constructors read this; ds is looked up there, so calling setJndidsname afterwards
	 * does not change which data source is used.
	 */
	String jndidsname = "java:comp/env/jndisnedu";

	DataSource ds = null;

	/**
	 * Static, so the first constructor call creates the context and every later instance reuses
	 * it.
	 */
	static InitialContext ctx = null;

	/**
	 * Per-call resources: each query method overwrites these and Close releases what they hold, so
	 * one instance must not run two calls at the same time.
	 */
	Connection conn = null;

	PreparedStatement pstmt = null;

	CallableStatement cstmt = null;

	ResultSetMetaData rsmd = null;

	Statement st = null;

	ResultSet rs = null;

	/**
	 * The query methods set this on failure and never clear it, so it keeps the latest failure
	 * even after later successful calls until setException resets it.
	 */
	Exception exception = null;

	/**
	 * Looks up the application's data source, java:comp/env/jndisnedu; use the one-argument
	 * constructor to name another.
	 */
	public DBConnection() throws NamingException {
		if (ctx == null) {
			ctx = new InitialContext();
		}
		// ds is an instance field, so it is still null here and every new instance does its own
		// lookup.
		if (ds == null) {
			ds = (DataSource) ctx.lookup(jndidsname);
		}
	}

	/**
	 * 
	 * @param jndi_ds_name
	 */
	public DBConnection(String jndi_ds_name) throws NamingException {
		// Assigned before the lookup below so that the lookup uses the given name instead of the
		// default.
		this.jndidsname = jndi_ds_name;
		if (ctx == null) {
			ctx = new InitialContext();
		}
		if (ds == null) {
			ds = (DataSource) ctx.lookup(jndidsname);
		}
	}

	/**
	 * 
	 * getDataMap: 通过ArrayList，TreeMap获取数据库表数据.
	 * <p/>
	 * 
	 * @param sql
	 * @return
	 */
	public ArrayList<TreeMap<String, Object>> getDataMap(String sql) {
		ArrayList<TreeMap<String, Object>> list = new ArrayList<TreeMap<String, Object>>();
		try {
			// Takes a new connection on every call; Close in finally releases it whether the query
			// succeeds or fails.
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			rsmd = rs.getMetaData();
			int colsNum = rsmd.getColumnCount();
			String name = "";
			TreeMap<String, Object> map = null;
			while (rs.next()) {
				map = new TreeMap<String, Object>();
				for (int i = 1; i <= colsNum; i++) {
					// Keys are lower-cased column names, so a column reported as USER_ID is stored
					// under user_id; if two columns match after lower-casing, only the later value
					// is kept.
					name = rsmd.getColumnName(i).toLowerCase();
					map.put(name, rs.getObject(i));
				}
				list.add(map);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			// Rows read before the failure are discarded, so callers get an empty list both for an
			// error and for a query with no rows.
			list = new ArrayList<TreeMap<String, Object>>();
		} finally {
			Close();
		}
		return list;
	}

	/**
	 * 
	 * getDataMap: 通过ArrayList，TreeMap获取数据库表数据.
	 * <p/>
	 * 
	 * @param sql
	 * @param args
	 * @return
	 */
	public ArrayList<TreeMap<String, Object>> getDataMap(String sql, Object... args) {
		ArrayList<TreeMap<String, Object>> list = new ArrayList<TreeMap<String, Object>>();
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			// JDBC numbers parameters from 1 while args starts at 0, so args[0] binds the first
			// placeholder.
			for (int i = 1; i <= args.length; i++) {
				pstmt.setObject(i, args[i - 1]);
			}
			rs = pstmt.executeQuery();
			rsmd = rs.getMetaData();
			int colsNum = rsmd.getColumnCount();
			String name = "";
			TreeMap<String, Object> map = null;
			while (rs.next()) {
				map = new TreeMap<String, Object>();
				for (int i = 1; i <= colsNum; i++) {
					name = rsmd.getColumnName(i).toLowerCase();
					map.put(name, rs.getObject(i));
				}
				list.add(map);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			list = new ArrayList<TreeMap<String, Object>>();
		} finally {
			Close();
		}
		return list;
	}

	/**
	 * 
	 * getDataList: 通过ArrayList,Object[]获取数据库表数据.
	 * <p/>
	 * 
	 * @param sql
	 * @param num
	 * @param args
	 * @return
	 */
	public ArrayList<Object[]> getDataList(String sql, int num, Object... args) {
		ArrayList<Object[]> list = new ArrayList<Object[]>();
		Object[] values = null;
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			for (int i = 1; i <= args.length; i++) {
				pstmt.setObject(i, args[i - 1]);
			}
			rs = pstmt.executeQuery();
			while (rs.next()) {
				// num sets how many leading columns are copied: with num 2 each row yields
				// {column1, column2}; a num larger than the column count makes getObject fail, and
				// the whole call returns an empty list.
				values = new Object[num];
				for (int j = 0; j < num; j++) {
					values[j] = rs.getObject(j + 1);
				}
				list.add(values);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			list = new ArrayList<Object[]>();
		} finally {
			Close();
		}
		return list;
	}

	/**
	 * 
	 * getDataList: 通过ArrayList,Object[]获取数据库表数据.
	 * <p/>
	 * 
	 * @param sql
	 * @param num
	 * @return
	 */
	public ArrayList<Object[]> getDataList(String sql, int num) {
		ArrayList<Object[]> list = new ArrayList<Object[]>();
		Object[] values = null;
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				values = new Object[num];
				for (int j = 0; j < num; j++) {
					values[j] = rs.getObject(j + 1);
				}
				list.add(values);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			list = new ArrayList<Object[]>();
		} finally {
			Close();
		}
		return list;
	}

	/**
	 * get POJO objects, support debug mode.
	 * 
	 * 
	 * @param sql
	 * @param cls
	 * @param debug
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> ArrayList<T> getDataObject(String sql, Class<T> cls, Boolean debug) {
		// Passing one Boolean as the third argument selects this overload rather than the varargs
		// one, because Java resolves non-varargs methods first.
		ArrayList<T> list = new ArrayList<T>();
		// Only methods declared on cls itself are searched; setters inherited from a superclass
		// are never matched.
		Method[] ms = cls.getDeclaredMethods();
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			rs = pstmt.executeQuery();
			rsmd = rs.getMetaData();
			int colCount = rsmd.getColumnCount();
			String colName = "";

			while (rs.next()) {
				// Needs an accessible no-argument constructor; one object is created per row even
				// when no column matches a setter.
				Object obj = cls.newInstance();

				for (int i = 1; i <= colCount; i++) {
					colName = rsmd.getColumnName(i);
					if (debug)
						Log.info("colName=" + colName);

					for (int j = 0; j < ms.length; j++) {
						Method method = ms[j];
						Class[] cs = method.getParameterTypes();

						// A column binds to the first declared method named set plus the column
						// name, ignoring case: column user_name matches setUser_name or
						// setuser_name but not setUserName.
						if (method.getName().equalsIgnoreCase("set" + colName)) {
							if (debug)
								Log.info("method=" + method.getName() + " class=" + cs[0]);

							// String, int, long and java.sql.Date parameters are read by their own
							// getters; any other type gets the column as a String where a String
							// fits, else converted by the driver to that type.
							if (cs[0].equals(String.class)) {
								if (debug)
									Log.info("String=" + String.class);
								method.invoke(obj, rs.getString(i));
							} else if (cs[0].equals(int.class)) {
								if (debug)
									Log.info("int=" + int.class);
								// getInt and getLong return 0 for SQL NULL, so a null column sets
								// 0 on int and long setters.
								method.invoke(obj, rs.getInt(i));
							} else if (cs[0].equals(long.class)) {
								if (debug)
									Log.info("long=" + long.class);
								method.invoke(obj, rs.getLong(i));
							} else if (cs[0].equals(Date.class)) {
								if (debug)
									Log.info("Date=" + Date.class);
								method.invoke(obj, rs.getDate(i));
							} else {
								// other types are set as strings
								if (debug)
									Log.info("Other String");
								// When a String can be assigned to the parameter type (a supertype
								// of String such as Object), the column is read as text; otherwise
								// wrap() turns a primitive into its wrapper, so for
								// setScore(double) the column is read with getObject(i,
								// Double.class), and a BigDecimal setter uses getObject(i,
								// BigDecimal.class).
								method.invoke(obj, cs[0].isAssignableFrom(String.class) ? rs.getString(i)
										: rs.getObject(i, MethodType.methodType(cs[0]).wrap().returnType()));
							}
							// Stops at the first matching method, so each column is applied at
							// most once per row.
							break;
						}
					}
				}

				list.add((T) obj);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			list = new ArrayList<T>();
		} finally {
			Close();
		}
		return list;
	}

	/**
	 * get POJO objects, no debug mode.
	 * 
	 * 
	 * @param sql
	 * @param cls
	 * @param args
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> ArrayList<T> getDataObject(String sql, Class<T> cls, Object... args) {
		ArrayList<T> list = new ArrayList<T>();
		Method[] ms = cls.getDeclaredMethods();
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			// An explicit null array skips binding, so the SQL must then have no placeholders.
			if (args != null) {
				for (int i = 1; i <= args.length; i++) {
					pstmt.setObject(i, args[i - 1]);
				}
			}
			rs = pstmt.executeQuery();
			rsmd = rs.getMetaData();
			int colCount = rsmd.getColumnCount();
			String colName = "";

			while (rs.next()) {
				Object obj = cls.newInstance();
				for (int i = 1; i <= colCount; i++) {
					colName = rsmd.getColumnName(i);
					for (int j = 0; j < ms.length; j++) {
						Method method = ms[j];
						Class[] cs = method.getParameterTypes();

						if (method.getName().equalsIgnoreCase("set" + colName)) {
							if (cs[0].equals(String.class)) {
								method.invoke(obj, rs.getString(i));
							} else if (cs[0].equals(int.class)) {
								method.invoke(obj, rs.getInt(i));
							} else if (cs[0].equals(long.class)) {
								method.invoke(obj, rs.getLong(i));
							} else if (cs[0].equals(Date.class)) {
								method.invoke(obj, rs.getDate(i));
							} else {
								method.invoke(obj, cs[0].isAssignableFrom(String.class) ? rs.getString(i)
										: rs.getObject(i, MethodType.methodType(cs[0]).wrap().returnType()));
							}
							break;
						}
					}
				}
				list.add((T) obj);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			list = new ArrayList<T>();
		} finally {
			Close();
		}
		return list;
	}

	/**
	 * support sql transaction.
	 * 
	 * 
	 * @param sqls
	 * @return
	 */
	public int executeSqlsInTran(ArrayList<String> sqls) {
		int r = 0;
		try {
			conn = ds.getConnection();
			// Auto-commit is turned off so the statements below either commit together or roll
			// back together.
			conn.setAutoCommit(false);
			st = conn.createStatement();
			for (int i = 0; i < sqls.size(); i++) {
				// r sums the update counts: statements changing 2, 0 and 5 rows give 7; an empty
				// list commits nothing and returns 0.
				r += st.executeUpdate(sqls.get(i));
			}
			conn.commit();
		} catch (Exception e) {
			exception = e;
			try {
				// Any failure undoes every statement already run in this call, and r becomes -1
				// whatever the partial sum was.
				if (conn != null)
					conn.rollback();
			} catch (SQLException e1) {
			}
			Log.error(e);
			r = -1;
		} finally {
			try {
				// Auto-commit is restored before Close, so the connection goes back to the data
				// source in the JDBC default mode.
				if (conn != null)
					conn.setAutoCommit(true);
			} catch (SQLException e) {
			}
			Close();
		}
		return r;
	}

	/**
	 * support sql transaction.
	 * 
	 * 
	 * @param sqls
	 * @return
	 */
	public int executeSqlsInTran(String[] sqls) {
		int r = 0;
		try {
			conn = ds.getConnection();
			conn.setAutoCommit(false);
			st = conn.createStatement();
			for (int i = 0; i < sqls.length; i++) {
				r += st.executeUpdate(sqls[i]);
			}
			conn.commit();
		} catch (Exception e) {
			exception = e;
			try {
				if (conn != null)
					conn.rollback();
			} catch (SQLException e1) {
			}
			Log.error(e);
			r = -1;
		} finally {
			try {
				if (conn != null)
					conn.setAutoCommit(true);
			} catch (SQLException e) {
			}
			Close();
		}
		return r;
	}

	/**
	 * 
	 * executeSqlInPre: 预先对SQL语句执行的操作,可以只支持一个SQL语句.
	 * <p/>
	 * 
	 * @param sql
	 * @param detail
	 * @param o
	 * @return
	 */
	public int executeSqlInPre(String sql, boolean detail, Object... o) {
		int r = 0;
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			// With detail on, the SQL and each bound value are passed to Log.info before
			// execution.
			if (detail) {
				Log.info(sql);
				Log.info("params count=" + o.length);
			}
			for (int i = 1; i <= o.length; i++) {
				if (detail)
					Log.info(i + " param " + o[i - 1]);
				pstmt.setObject(i, o[i - 1]);
			}
			// Only SQLException is caught here, so other runtime failures reach the caller after
			// Close has run.
			r = pstmt.executeUpdate();
		} catch (SQLException e) {
			exception = e;
			Log.error(e);
			r = -1;
		} finally {
			Close();
		}
		return r;
	}

	/**
	 * 
	 * executeSql: 普通执行SQL语句.
	 * <p/>
	 * 
	 * @param sql
	 * @return 受影响的行数, 失败返回-1.
	 */
	public int executeSql(String sql) {
		int r = 0;
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			// Uses a PreparedStatement with no bound parameters, so the SQL must contain no ?
			// placeholders.
			r = pstmt.executeUpdate();
		} catch (SQLException e) {
			exception = e;
			Log.error(e);
			r = -1;
		} finally {
			Close();
		}
		return r;
	}

	/**
	 * 
	 * getFirstRowFirstColumn: 通过(Preparestatement)执行SQL语句,获取首行首列的数据.
	 * <p/>
	 * a SQL's range get a single value from one database table as for 'min、max、sum、count'
	 * 
	 * @param sql
	 * @param o
	 * @return
	 */
	public Object getFirstRowFirstColumn(String sql, Object... o) {
		Object r = null;
		try {
			conn = ds.getConnection();
			pstmt = conn.prepareStatement(sql);
			for (int i = 1; i <= o.length; i++) {
				pstmt.setObject(i, o[i - 1]);
			}
			rs = pstmt.executeQuery();
			// Only the first column of the first row is read; r stays null when there are no rows,
			// when the value is SQL NULL or when the call fails, and only getException tells the
			// last case apart.
			if (rs.next()) {
				r = rs.getObject(1);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
		} finally {
			Close();
		}
		return r;
	}

	/**
	 * 
	 * getFirstRowFirstColumn: 通过执行SQL语句,获取首行首列的数据.
	 * <p/>
	 * a SQL's range get a single value from one database table as for 'min、max、sum、count'
	 * 
	 * @param sql
	 * @return
	 */
	public Object getFirstRowFirstColumn(String sql) {
		Object r = null;
		try {
			conn = ds.getConnection();
			st = conn.createStatement();
			rs = st.executeQuery(sql);
			if (rs.next()) {
				r = rs.getObject(1);
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
		} finally {
			Close();
		}
		return r;
	}

	/**
	 * 
	 * getAllColsByTableName: 获取指定数据表的全部列的名称(ArrayList).
	 * <p/>
	 * 
	 * @param tablename
	 * @return
	 */
	public ArrayList<String> getAllColsByTableName(String tablename) {
		ArrayList<String> r = new ArrayList<String>();
		try {
			conn = ds.getConnection();
			st = conn.createStatement();
			// The always-false condition returns no rows, while the metadata still lists every
			// column; names keep the driver's case, unlike the keys in getDataMap.
			rs = st.executeQuery("select * from " + tablename + " where 1=2 ");
			rsmd = rs.getMetaData();
			for (int i = 1; i <= rsmd.getColumnCount(); i++) {
				r.add(rsmd.getColumnName(i));
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			r = new ArrayList<String>();
		} finally {
			Close();
		}
		return r;
	}

	/**
	 * 
	 * getAllColsByTableNameA: 通过执行SQL语句,获取指定数据表的全部列的名称.
	 * <p/>
	 * get whole colmns's name from a table by a sql .
	 * 
	 * @param tablename
	 * @return
	 */
	public String[] getAllColsByTableNameA(String tablename) {
		ArrayList<String> r = new ArrayList<String>();
		try {
			conn = ds.getConnection();
			st = conn.createStatement();
			rs = st.executeQuery("select * from " + tablename + " where 1=2 ");
			rsmd = rs.getMetaData();
			for (int i = 1; i <= rsmd.getColumnCount(); i++) {
				r.add(rsmd.getColumnName(i));
			}
		} catch (Exception e) {
			exception = e;
			Log.error(e);
			// On failure the array built below is empty, never null.
			r = new ArrayList<String>();
		} finally {
			Close();
		}

		// ArrayList->Array
		String[] rr = new String[r.size()];
		for (int i = 0; i < r.size(); i++) {
			rr[i] = r.get(i).toString();
		}
		return rr;
	}

	/**
	 * 
	 * GetPageSql_Oracle: 通过执行SQL语句,获取相关Oracle分页数据信息.
	 * <p/>
	 * 
	 * @param sql
	 * @param pagesize
	 * @param pagenum
	 * @param detail
	 * @return
	 */
	public static String GetPageSql_Oracle(String sql, int pagesize, int pagenum, boolean detail) {
		if (sql == null || sql.trim().equals("")) {
			Log.info("Oracle分页:传的sql变量为空.");
			return "";
		}

		String sqlstr = sql;
		sqlstr = "select sp11.*,rownum r from (" + sqlstr + ") sp11";
		// A negative pagesize counts as 0 and a pagenum below 1 counts as 1; with pagesize 10 and
		// pagenum 3 the middle query keeps rows with r>20 and the outer one takes 10 of them,
		// giving rows 21 to 30.
		sqlstr = "select sp12.* from (" + sqlstr + ") sp12 where sp12.r>" + ((pagesize < 0 ? 0 : pagesize) * ((pagenum < 1 ? 1 : pagenum) - 1));
		sqlstr = "select * from (" + sqlstr + ") where rownum<=" + (pagesize < 0 ? 0 : pagesize);

		if (detail) {
			Log.info(sqlstr);
		}
		return sqlstr;
	}

	/**
	 * 
	 * GetPageSql_Mysql: 通过执行SQL语句,获取相关Mysql分页数据信息.
	 * <p/>
	 * 
	 * @param sql
	 * @param pagesize
	 * @param pagenum
	 * @param detail
	 * @return
	 */
	public static String GetPageSql_Mysql(String sql, int pagesize, int pagenum, boolean detail) {
		if (sql == null || sql.trim().equals("")) {
			Log.info("Mysql分页:传的sql变量为空.");
			return "";
		}

		String sqlstr = sql;
		// LIMIT offset,count: pagesize 10 and pagenum 3 give limit 20,10, which is rows 21 to 30;
		// pagenum 0 is treated as 1 and gives offset 0.
		sqlstr = "select * from (" + sql + ") as _table limit " + (((pagenum < 1 ? 1 : pagenum) - 1) * (pagesize < 0 ? 0 : pagesize)) + "," + (pagesize < 0 ? 0 : pagesize);

		if (detail) {
			Log.info(sqlstr);
		}
		return sqlstr;
	}

	/**
	 * 
	 * GetPageSql_Mssql: 通过执行SQL语句,获取相关SQL Server分页数据信息.
	 * <p/>
	 * order_column_text must be the table's primary key or another column without duplicates.
	 * 
	 * @param sql
	 * @param pagesize
	 * @param pagenum
	 * @param order_column_text
	 * @param detail
	 * @return
	 */
	public static String GetPageSql_Mssql(String sql, int pagesize, int pagenum, String order_column_text, boolean detail) {
		if (sql == null || sql.trim().equals("") || order_column_text == null || order_column_text.trim().equals("")) {
			Log.info("Mssql分页:传的sql或order_column_text变量为空.");
			return "";
		}

		String sqlstr = sql;
		// Takes the first pagesize*pagenum rows in ascending order, keeps the last pagesize of
		// them by sorting descending, then restores ascending order: pagesize 10 and pagenum 3
		// take TOP 30, then TOP 10 of those, which is rows 21 to 30.
		sqlstr = "SELECT * FROM (SELECT TOP " + (pagesize < 0 ? 0 : pagesize) + " * FROM (SELECT TOP " + ((pagesize < 0 ? 0 : pagesize) * (pagenum < 1 ? 1 : pagenum)) + " * FROM (" + sqlstr + ") sp11 ORDER BY " + order_column_text
				+ " ASC) sp12 ORDER BY " + order_column_text + " DESC) sp13 ORDER BY " + order_column_text + " ASC";

		if (detail) {
			Log.info(sqlstr);
		}
		return sqlstr;
	}

	/**
	 * Closes the result set and the statements before the connection and ignores close failures;
	 * the fields keep their references, and because JDBC defines close on a closed object as
	 * having no effect, a second call such as the one from finalize does nothing more.
	 */
	public void Close() {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
			}
		}
		if (pstmt != null) {
			try {
				pstmt.close();
			} catch (SQLException e) {
			}
		}
		if (cstmt != null) {
			try {
				cstmt.close();
			} catch (SQLException e) {
			}
		}
		if (st != null) {
			try {
				st.close();
			} catch (SQLException e) {
			}
		}
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
			}
		}
		// ResultSetMetaData has no close method, so dropping the reference is all that is done for
		// it.
		if (rsmd != null) {
			rsmd = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// Runs Close once more when the object is finalized, then the superclass step.
		Close();
		super.finalize();
	}

	public String getJndidsname() {
		return jndidsname;
	}

	public void setJndidsname(String jndidsname) {
		this.jndidsname = jndidsname;
	}

	/**
	 * Returns the last recorded failure, or null if no call has failed since construction or since
	 * the last setException(null).
	 */
	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
}
