/*
 * Forwards log calls to ConsoleServlet: info prints one text line and error prints an exception.
 */
package org.zenravik.nbf.log;

import org.zenravik.nbf.web.ConsoleServlet;

/**
 * 日志，写入控制台Servlet
 */
public class Log {

	public static void info(String s) {
		ConsoleServlet.println(s);
	}

	public static void error(Exception e) {
		ConsoleServlet.print(e);
	}
}
