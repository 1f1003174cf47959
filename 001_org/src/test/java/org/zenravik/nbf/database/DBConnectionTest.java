/*
 * Runs DBConnection against a named in-memory H2 database built from classpath schema.sql, reached
 * through a proxy JNDI context installed as the initial context factory. lookUp registers the
 * factory and opens the shared connection before any test. Tests read rows as maps, Object arrays
 * and beans, run prepared updates, a failing transaction and MySQL-style paging. All tests share
 * one database, so their checks depend on the five siteuser rows the schema provides and on the
 * rows each test updates.
 */
package org.zenravik.nbf.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.TreeMap;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

import com.po.User;

/**
 * DBConnection on the application's schema, looked up by JNDI as in the web application.
 */
public class DBConnectionTest {

	/** A naming context that knows the one DataSource name. */
	public static class H2ContextFactory implements InitialContextFactory {
		@Override
		public Context getInitialContext(Hashtable<?, ?> environment) {
			JdbcDataSource ds = new JdbcDataSource();
			// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its last connection
			// closes, so every connection sees the same data.
			ds.setURL("jdbc:h2:mem:dbtest;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
			return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Context.class },
					(p, m, a) -> {
						// Only a lookup of this exact name answers. Any other call, including
						// other names and methods such as close, throws NameNotFoundException
						// naming either the argument or, for no-argument methods, the method.
						if (m.getName().equals("lookup") && "java:comp/env/jndisnedu".equals(a[0]))
							return ds;
						throw new NameNotFoundException(String.valueOf(a == null ? m.getName() : a[0]));
					});
		}
	}

	static DBConnection db;

	/**
	 * The fields have names that differ from the columns, so the values the test reads can only
	 * arrive through the setters named after the columns, including a double and a boolean.
	 */
	public static class Level {
		Integer id;
		double level;
		boolean valid;

		public void setSiteuserid(Integer id) {
			this.id = id;
		}

		public void setSiteuserlevel(double level) {
			this.level = level;
		}

		public void setSiteuservalid(boolean valid) {
			this.valid = valid;
		}
	}

	@BeforeClass
	public static void lookUp() throws Exception {
		// It must be set before DBConnection is constructed, so that the JNDI lookup inside it
		// uses H2ContextFactory.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, H2ContextFactory.class.getName());
		db = new DBConnection("java:comp/env/jndisnedu");
	}

	@Test
	public void readsRowsAsMapsArraysAndObjects() {
		ArrayList<TreeMap<String, Object>> maps = db.getDataMap("select * from siteuser order by siteuserid");
		assertEquals(5, maps.size());
		assertEquals("zhangsan", maps.get(0).get("siteuseraccount"));
		// Trailing arguments fill the ? placeholders, here siteuserid 3.
		assertEquals("wangwu", db.getDataMap("select siteuseraccount from siteuser where siteuserid=?", 3).get(0).get("siteuseraccount"));
		ArrayList<Object[]> rows = db.getDataList("select siteuserid,siteuseraccount from siteuser order by siteuserid", 2);
		// Rows come back as Object arrays indexed from 0, so [1] is the account column of the
		// fifth user.
		assertEquals("zhaoqi", rows.get(4)[1]);
		User u = db.getDataObject("select * from siteuser where siteuserid=?", User.class, 2).get(0);
		assertEquals(2, u.getSiteuserid());
		assertEquals("李四", u.getSiteusertruename());
		// The date column converts to a value whose toString is yyyy-MM-dd.
		assertEquals("2009-03-12", u.getSiteuseraddtime().toString());
		assertEquals(5, db.getDataObject("select * from siteuser", User.class, false).size());
		Level l = db.getDataObject("select siteuserid,siteuserlevel,siteuservalid from siteuser where siteuserid=?", Level.class, 3).get(0);
		assertEquals(Integer.valueOf(3), l.id);
		// A delta of 0 demands an exact double match.
		assertEquals(2.0, l.level, 0);
	}

	@Test
	public void defaultConstructorFindsTheApplicationsDataSource() throws Exception {
		// Only the one JNDI name answers, so this passes only if the no-argument constructor
		// resolves that same name itself.
		assertEquals(5, new DBConnection().getDataMap("select * from siteuser").size());
	}

	@Test
	public void failedTransactionChangesNothing() throws Exception {
		// The second statement names a missing table, so the batch must return -1 and the first
		// update must not persist.
		assertEquals(-1, db.executeSqlsInTran(new String[] { "update siteuser set siteuservalid=99 where siteuserid=4",
				"update nosuchtable set a=1" }));
		// A result of 0 shows the rollback; the 4 fills the ? placeholder.
		assertEquals(0, db.getFirstRowFirstColumn("select siteuservalid from siteuser where siteuserid=?", 4));
		JdbcDataSource missing = new JdbcDataSource();
		// IFEXISTS=TRUE makes H2 refuse to create a missing database, so getting a connection
		// fails.
		missing.setURL("jdbc:h2:mem:nosuchdb;IFEXISTS=TRUE");
		DBConnection nodb = new DBConnection("java:comp/env/jndisnedu");
		// ds is replaced after construction, so the -1 here comes from the failed connection
		// rather than from the SQL.
		nodb.ds = missing;
		assertEquals(-1, nodb.executeSqlsInTran(new String[] { "update siteuser set siteuservalid=1" }));
	}

	@Test
	public void preparedUpdateAndSingleValue() {
		// The arguments after false fill the placeholders in order, valid 7 for id 5, and exactly
		// one row changes.
		assertEquals(1, db.executeSqlInPre("update siteuser set siteuservalid=? where siteuserid=?", false, 7, 5));
		assertEquals(7, db.getFirstRowFirstColumn("select siteuservalid from siteuser where siteuserid=5"));
		// H2 returns count(*) as a Long, hence 5L.
		assertEquals(5L, db.getFirstRowFirstColumn("select count(*) from siteuser"));
	}

	@Test
	public void columnNamesAndMysqlPaging() {
		// H2 reports unquoted column names in upper case.
		assertTrue(db.getAllColsByTableName("siteuser").contains("SITEUSERADDTIME"));
		ArrayList<TreeMap<String, Object>> page = db.getDataMap(
				DBConnection.GetPageSql_Mysql("select siteuserid from siteuser order by siteuserid", 2, 2, false));
		assertEquals(2, page.size());
		// The ordered ids 1 to 5 paged with arguments 2 and 2 must give exactly ids 3 and 4.
		assertEquals(3, page.get(0).get("siteuserid"));
		assertEquals(4, page.get(1).get("siteuserid"));
	}
}
