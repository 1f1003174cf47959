/*
 * Acts as a browser against the running application. Each instance owns one HttpClient with its
 * own CookieManager, so calls made through one Http share a session while separate instances do
 * not. Requests go to BASE plus a path: a non-null form string makes the request a form-encoded
 * POST, and null leaves it a GET.
 */
package org.zenravik.nbf.web;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * A browser-like session against the running application (port from it.port), for the
 * integration tests.
 */
public class Http {

	/**
	 * The it.port system property gives the port, with 8080 as the fallback.
	 */
	public static final String BASE = "http://localhost:" + System.getProperty("it.port", "8080");

	final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	public HttpResponse<String> send(String path, String form) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(BASE + path));
		if (form != null)
			b.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString(form));
		return client.send(b.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
	}

	public String get(String path) throws Exception {
		return send(path, null).body();
	}

	public String post(String path, String... pairs) throws Exception {
		StringBuilder sb = new StringBuilder();
		// pairs alternate name and value, and only values are URL-encoded as UTF-8, so ("a","x y")
		// sends a=x+y. An odd count throws ArrayIndexOutOfBoundsException; no pairs still sends a
		// POST with an empty body.
		for (int i = 0; i < pairs.length; i += 2)
			sb.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
					.append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		return send(path, sb.toString()).body();
	}
}
