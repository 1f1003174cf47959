/*
 * Writes the value produced by a FastUsing that is looked up by name in FastUsingPool. The
 * FastUsing is handed a JspPageContext built from this page's servlet, request, response and page
 * context.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.interfaces.FastUsing;
import com.melvenia.jwcf.si.common.JspPageContext;
import com.melvenia.jwcf.si.fastusing.FastUsingPool;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class FastUsingTag extends TagSupport{

	private String pattern;
	
	@Override
	public int doEndTag() throws JspException{
		JspPageContext context = new JspPageContext((HttpServlet)pageContext.getPage(),(HttpServletRequest)pageContext.getRequest(),(HttpServletResponse)pageContext.getResponse(),pageContext);
		// pattern is required and split on backticks: "name`arg" looks up name and passes arg.
		// With no backtick the argument is "", and parts after the second are ignored.
		String patterns[] = pattern.split("`");
		FastUsing fastUsing = FastUsingPool.getInstance().get(patterns[0]);
		String value = patterns.length>=2?fastUsing.value(context, patterns[1]):fastUsing.value(context, "");
		try {
			pageContext.getOut().print(value);
		} catch (IOException e) {
			e.printStackTrace();
			throw new JspException(e);
		}
		return super.doEndTag();
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}
}
