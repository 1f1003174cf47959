/*
 * Tests the jwcf tags on /panel.jsp against the H2 data. They cover paging the five users two per
 * page with a zero-based p, generated data, empty-data text, conditional and alternating row
 * labels, parameter substitution, and a POST that runs an update. table cuts out the first table
 * so that row checks ignore the pager.
 */
package com.melvenia.jwcf.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.zenravik.nbf.web.Http;

/**
 * The jwcf tags on /panel.jsp, over the H2 database.
 */
public class PanelPageIT {

	final Http http = new Http();

	static String table(String page) {
		// The cut runs from the first "<table" up to but excluding the first "</table>"; a page
		// lacking either throws StringIndexOutOfBoundsException.
		return page.substring(page.indexOf("<table"), page.indexOf("</table>"));
	}

	@Test
	public void pagesTheDddsUsers() throws Exception {
		String r = http.get("/panel.jsp");
		// p is zero-based: the first page links next to p=1 and last to p=2 and shows 第1/3页.
		assertTrue(r, r.contains("共有5条记录&nbsp;首页&nbsp;上一页&nbsp;<a href='panel.jsp?p=1'>下一页</a>&nbsp;<a href='panel.jsp?p=2'>末页</a>&nbsp;第1/3页"));
		String t = table(r);
		// The first row is rendered bold.
		assertTrue(t, t.contains("<tr id='TrPanelItem' style='font-weight:bold'>\r\n<td>1</td><td>1</td><td>zhangsan</td><td>张三</td><td>2009-01-05</td>"));
		assertTrue(t, t.contains("<td>2</td><td>2</td><td>lisi</td>") && !t.contains("wangwu"));
		t = table(http.get("/panel.jsp?p=1"));
		assertTrue(t, t.contains("<td>3</td><td>3</td><td>wangwu</td>") && t.contains("<td>4</td><td>4</td><td>qianliu</td>"));
		r = http.get("/panel.jsp?p=2");
		assertTrue(r, r.contains("<a href='panel.jsp?p=0'>首页</a>&nbsp;<a href='panel.jsp?p=1'>上一页</a>&nbsp;下一页&nbsp;末页&nbsp;第3/3页"));
		t = table(r);
		assertTrue(t, t.contains("<td>5</td><td>5</td><td>zhaoqi</td>") && !t.contains("lisi"));
		// A negative p falls back to the first page.
		r = http.get("/panel.jsp?p=-1");
		assertTrue(r, r.contains("第1/3页") && table(r).contains("<td>zhangsan</td>"));
		// emudata=true replaces the rows with 20 generated records labelled 模拟数据 plus a number.
		r = http.get("/panel.jsp?emudata=true");
		assertTrue(r, r.contains("共有20条记录") && table(r).contains("<td>模拟数据123</td>"));
	}

	@Test
	public void zeroMacroPatternAndFastItems() throws Exception {
		String r = http.get("/panel.jsp?name=Tom");
		// A panel with no rows prints 暂无数据.
		assertTrue(r, r.contains("暂无数据"));
		// Labels follow the data, lisi 新用户 and wangwu 老用户, while rows alternate 单行 and 双行.
		assertTrue(r, r.contains("lisi：新用户") && r.contains("wangwu：老用户") && !r.contains("wangwu：新用户"));
		assertTrue(r, r.contains("zhangsan：单行") && r.contains("lisi：双行") && r.contains("wangwu：单行"));
		assertTrue(r, r.contains("<p>Hello Tom</p>"));
		// The expected date comes from the test's own clock, so a run that crosses midnight can
		// fail.
		assertTrue(r, r.contains(new SimpleDateFormat("yyyy年M月d日 ").format(new Date()) + "星期"));
		assertTrue(r, r.contains("value=\"保存\""));
	}

	static int valid(String page) {
		// Captures the cell after zhangsan's date, which postRunsTheStatement expects to grow by
		// one per POST.
		Matcher m = Pattern.compile("<td>zhangsan</td><td>张三</td><td>2009-01-05</td><td>(\\d+)</td>").matcher(page);
		assertTrue(page, m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void postRunsTheStatement() throws Exception {
		String r = http.get("/panel.jsp");
		int before = valid(r);
		assertFalse(r, r.contains("保存成功"));
		// A POST with an empty body makes the page run its statement and report 保存成功.
		r = http.post("/panel.jsp");
		assertTrue(r, r.contains("<p>保存成功</p>") && !r.contains("保存失败"));
		assertEquals(before + 1, valid(http.get("/panel.jsp")));
	}
}
