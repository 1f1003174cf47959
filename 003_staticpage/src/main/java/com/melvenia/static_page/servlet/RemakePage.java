/*
 * Republishes a page given its static name. The url parameter is looked up in the reverse link
 * table, and only a known static name is rebuilt from its dynamic address, which prints the file
 * name.
 */
package com.melvenia.static_page.servlet;

import com.melvenia.static_page.util.LinkConverter;
import com.melvenia.static_page.util.StaticPageBuilder;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 动态生成静态页面(重新发布)
 * 
 * 该页接受url参数，缺省时按""处理；
 * 仅当转换表中存在对应的动态网址时才重新生成，否则输出空串。
 *
 */
public class RemakePage extends HttpServlet {
	private static final long serialVersionUID = -7405165879863635149L;

	public void service(final HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
			String url = request.getParameter("url")!=null ? request.getParameter("url"): "";
			String dLink = LinkConverter.staticToDynamic(url);
			PrintWriter out = response.getWriter();
			// An unknown static name writes no file and leaves the link tables unchanged.
			if(dLink==null) out.print("");
			else{
				String name = StaticPageBuilder.buildStaticPage(dLink,request,response,this);
				out.print(name);
			}
		
	}

}
