/*
 * Tests publishing pages as static .shtml files. makePage renders a URL and answers with the file
 * name, remakePage re-renders an existing name with new parameters, and links.jsp converts between
 * page paths and published names. publish checks that each answer is empty or a hex name ending in
 * .shtml.
 */
package com.melvenia.static_page.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.zenravik.nbf.web.Http;

/**
 * Publishing and republishing pages as static files, and the link tags.
 */
public class StaticPageIT {

	final Http http = new Http();

	String publish(String servlet, String url, String query) throws Exception {
		// The url is encoded as one parameter, and the extra query text is appended after it
		// unchanged.
		String name = http.get("/" + servlet + "?url=" + URLEncoder.encode(url, StandardCharsets.UTF_8) + query);
		assertTrue(name, name.isEmpty() || name.matches("[0-9a-f]+\\.shtml"));
		return name;
	}

	@Test
	public void publishRepublishAndLinks() throws Exception {
		String name = publish("makePage", "/hello.jsp", "&name=Alice");
		assertTrue(http.get("/" + name).contains("Hello, Alice!"));
		// Republishing keeps the file name while the content follows the new parameter.
		assertEquals(name, publish("remakePage", name, "&name=Bob"));
		assertTrue(http.get("/" + name).contains("Hello, Bob!"));
		String r = http.get("/links.jsp");
		assertTrue(r, r.contains("/hello.jsp is published as " + name + "</p>"));
		assertTrue(r, r.contains("which was published from /hello.jsp</p>"));
		assertTrue(r, r.contains("a link not in the table stays nosuch.shtml and /nosuch.jsp</p>"));
	}

	@Test
	public void unknownNameAndForcedRename() throws Exception {
		// An unknown published name gets an empty answer.
		assertEquals("", publish("remakePage", "nosuch.shtml", ""));
		String name = publish("makePage", "/hello.jsp", "");
		// fr=true yields a different name for a URL that is already published.
		String renamed = publish("makePage", "/hello.jsp", "&fr=true&name=Carol");
		assertNotEquals(name, renamed);
		assertTrue(http.get("/" + renamed).contains("Hello, Carol!"));
	}

	@Test
	public void publishesAnHttpUrl() throws Exception {
		// A full http URL built from BASE is accepted as well as a path.
		String name = publish("makePage", Http.BASE + "/hello.jsp?name=Dave", "");
		assertTrue(http.get("/" + name).contains("Hello, Dave!"));
	}
}
