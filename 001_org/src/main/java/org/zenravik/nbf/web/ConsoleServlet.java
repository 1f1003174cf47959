/*
 * Keeps a shared in-memory log of console lines and exception stack traces, and serves it as an
 * HTML page. println and print add entries to the static queue and also write to standard output
 * or standard error. doGet renders every queued entry HTML-escaped inside its own pre block, using
 * GBK encoding.
 */
package org.zenravik.nbf.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 控制台信息打印的Servlet实现
 */
public class ConsoleServlet extends HttpServlet {

	/**
	 * Static, so it is shared by every servlet instance and by all callers of println and print.
	 */
	public static FifoQueue<String> out = new FifoQueue<String>(1000);

	public static void println(String s) {
		out.add(s);
		System.out.println(s);
	}

	public static void print(Exception e) {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		// The trace is encoded and decoded with the same GBK charset, so non-ASCII characters
		// survive the trip through the byte buffer.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(bo, Charset.forName("gbk")));
		e.printStackTrace(pw);
		// Flushing is required before the buffer is read, because the writers hold buffered
		// characters.
		pw.flush();
		try {
			out.add(bo.toString("gbk"));
			bo.close();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e.printStackTrace();
		}
		e.printStackTrace();
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		// The encoding is set before getWriter, or the writer would not use GBK.
		resp.setCharacterEncoding("gbk");
		PrintWriter pw = resp.getWriter();
		pw.println("<html><body>");
		for (String s : out) {
			pw.println("<pre>");
			pw.println(escapeHtml(s));
			pw.println("</pre><br>");
		}
		pw.println("</body></html>");
		pw.flush();
		resp.flushBuffer();
	}

	/**
	 * Escaping stops logged text from being read as markup. For example, "<a&b>" becomes
	 * "&lt;a&amp;b&gt;". A null entry is shown as the text "null".
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return "null";
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
