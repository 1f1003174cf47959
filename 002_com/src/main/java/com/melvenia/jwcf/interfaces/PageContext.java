/*
 * Gives controls the servlet, request, response and classic JSP page context of the current page.
 */
package com.melvenia.jwcf.interfaces;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JWCF必须访问web容器性能接口
 *
 */
public interface PageContext {

	HttpServlet getOriginServlet();

	HttpServletRequest getRequest();

	HttpServletResponse getResponse();
	javax.servlet.jsp.PageContext getClassicPageContext();
}
