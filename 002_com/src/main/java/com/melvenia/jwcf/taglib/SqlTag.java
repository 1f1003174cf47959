/*
 * Adds its body text as one SQL statement to the sqls list of its parent ExecuteTag. The parent
 * must be an ExecuteTag that has not yet executed.
 */
package com.melvenia.jwcf.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

@SuppressWarnings({"UnusedDeclaration"})
public class SqlTag extends BodyTagSupport {
	
	private static final long serialVersionUID = 2114019146685180369L;
	public int doEndTag() throws JspException {
		if(!ExecuteTag.class.isInstance(getParent()))
			throw new JspException("SqlTag标签的父标签必须是ExecuteTag标签！");
		// A set executed flag means the parent has already run its statements, so later SQL is
		// rejected.
		if(((ExecuteTag)getParent()).executed)
			throw new JspException("SqlTag标签必须放在SuccessTag、FailureTag标签之前！");
		String content = getBodyContent().getString();
		((ExecuteTag)getParent()).sqls.add(content);						
		return super.doEndTag();
	}

}
