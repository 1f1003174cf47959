/*
 * PageContext that stores the servlet, request, response and JSP page context given to its
 * constructor, and returns each one unchanged from its getter.
 */
package com.melvenia.jwcf.si.common;

import com.melvenia.jwcf.interfaces.PageContext;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JspPageContext implements PageContext {
	
	HttpServlet os;
	HttpServletRequest req;
	HttpServletResponse resp;
	
	javax.servlet.jsp.PageContext cc;
	
	/**
	 * All four values are kept exactly as passed, null included. Nothing in this class checks or
	 * replaces them afterwards.
	 */
	public JspPageContext(HttpServlet os, HttpServletRequest req,
			HttpServletResponse resp, javax.servlet.jsp.PageContext cc) {
		this.os = os;
		this.req = req;
		this.resp = resp;
		this.cc = cc;
	}

	@Override
	public HttpServlet getOriginServlet() {
		return os;
	}

	@Override
	public HttpServletRequest getRequest() {
		return req;
	}

	@Override
	public HttpServletResponse getResponse() {
		return resp;
	}
	
	@Override
	public javax.servlet.jsp.PageContext getClassicPageContext() {
		return cc;
	}
}
