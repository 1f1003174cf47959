/*
 * Publishes a dynamic address as a static file and prints the file name as the response body; a
 * missing url parameter counts as an empty string.
 */
package com.melvenia.static_page.servlet;

import com.melvenia.static_page.util.StaticPageBuilder;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 动态生成静态页面(第一次发布)
 * 
 * 该页接受url参数，表示将要生成静态页面的动态网址，缺省时按""处理。
 * 生成的静态页面文件名输出到响应中。
 *
 */
public class MakePage extends HttpServlet {
	private static final long serialVersionUID = 1051137743104960569L;

	public void service(final HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
			String url = request.getParameter("url")!=null ? request.getParameter("url"): "";
			// The builder reuses the stored static name for this url unless fr=true, and records
			// the mapping itself.
			String name = StaticPageBuilder.buildStaticPage(url,request,response,this);
			PrintWriter out = response.getWriter();
			out.print(name);
	}

}
