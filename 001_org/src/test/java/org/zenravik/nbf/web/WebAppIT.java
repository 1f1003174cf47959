/*
 * Exercises the deployed application over HTTP, each test through one cookie-sharing Http: login
 * with server-side validation, the delete demo that refuses locked rows, the /validate servlet fed
 * with Base64 lists, the client-side check script on the login page, and the console showing what
 * was logged.
 */
package org.zenravik.nbf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import org.junit.Test;

/**
 * The 001_org jobs over HTTP: login with server-side validation, the OpResult demo, the validate
 * servlet, the client-side checks and the console.
 */
public class WebAppIT {

	final Http http = new Http();

	@Test
	public void loginValidatesOnTheServer() throws Exception {
		// Valid input reaches the welcome text, a blank password returns the 登录密码 message, and
		// loginCheck validates username, which "abcde" fails.
		assertTrue(http.post("/login.action", "username", "abc", "password", "secret").contains("欢迎，abc！"));
		String r = http.post("/login.action", "username", "abc", "password", "");
		assertTrue(r, r.contains("【登录密码】"));
		r = http.post("/loginCheck.action", "username", "abcde", "password", "secret");
		assertTrue(r, r.contains("【登录名】"));
	}

	@Test
	public void demoDeleteKeepsLockedRowsAndReportsThem() throws Exception {
		String r = http.get("/demoList.action");
		for (String id : new String[] { "1", "2", "3", "4", "5" })
			assertTrue(r, r.contains("demoDelete.action?id=" + id + "\""));
		// Row 3 is locked, so the delete is refused and reported both in an alert and in that
		// row's message cell.
		r = http.get("/demoDelete.action?id=3");
		assertTrue(r, r.contains("alert('操作未完成：\\r\\n3:记录被锁定，无法删除！"));
		assertTrue(r, r.contains("id=3\">删除</a></td><td>记录被锁定，无法删除！</td>"));
		// Deleting row 1 succeeds, and the next page carries no alert from the earlier refusal.
		r = http.get("/demoDelete.action?id=1");
		assertFalse(r, r.contains("id=1\""));
		assertTrue(r, r.contains("id=3\"") && !r.contains("alert("));
		// A new Http carries no cookies, and it still lists row 1, which the other session
		// deleted, so the demo rows are kept per session.
		r = new Http().get("/demoDelete.action?id=2");
		assertTrue(r, r.contains("id=1\"") && !r.contains("id=2\""));
	}

	static String b64(String s) {
		// getBytes uses the platform default charset.
		return Base64.getEncoder().encodeToString(s.getBytes());
	}

	String check(String value1, String value2) throws Exception {
		// Each field is a comma-joined list of Base64 pieces, one per item, in the same order
		// across name, exp and value.
		return http.post("/validate", "name", b64("username") + "," + b64("password"),
				"exp", b64("ename(6,32)") + "," + b64("cname(2,4)"),
				"value", b64(value1) + "," + b64(value2));
	}

	@Test
	public void validateServletAnswersOkOrTheFailingName() throws Exception {
		// 司徒光明, as escape() writes it
		String name = "%u53F8%u5F92%u5149%u660E";
		// The reply is "ok", or "error" followed by the failing name, each on a CRLF-ended line.
		assertEquals("ok\r\n", check("abcdefg", name));
		assertEquals("error\r\nusername\r\n", check("abc", name));
		assertEquals("error\r\npassword\r\n", check("abcdefg", name + "%u5149"));
	}

	@Test
	public void loginPageCarriesTheClientChecks() throws Exception {
		String r = http.get("/login.jsp");
		assertTrue(r, r.contains("loginForm.onsubmit=function(){"));
		// Both field expressions appear in the page as quoted JavaScript strings.
		assertTrue(r, r.contains("\"ename(6,32)\"") && r.contains("\"ename(3,32)\""));
		assertTrue(r, r.contains("return RiverDoCheckArray(ar);"));
		assertTrue(r, r.contains("<script type=\"text/javascript\" src=\"js/river.js\">"));
		assertTrue(http.get("/js/river.js").contains("function RiverDoCheckArray(ar)"));
	}

	@Test
	public void consoleShowsWhatLogWrote() throws Exception {
		// The console must then show the action method and the submitted username from this
		// request.
		http.post("/login.action", "username", "consoleUser", "password", "secret");
		String r = http.get("/console");
		assertTrue(r, r.contains("execute") && r.contains("username=consoleUser"));
	}
}
