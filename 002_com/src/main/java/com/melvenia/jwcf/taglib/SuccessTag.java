/*
 * Prints its body only when its parent, which must implement SuccessFailure, reports success;
 * otherwise the body is dropped.
 */
package com.melvenia.jwcf.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Success标签类
 * 
 */
@SuppressWarnings("unused")
public class SuccessTag extends BodyTagSupport {

	private static final long serialVersionUID = 1463862946984487280L;

	public int doEndTag() throws JspException {
		if(!SuccessFailure.class.isInstance(getParent()))
			throw new JspException("SuccessTag标签的父标签必须实现SuccessFailure接口！");
		// A tag with no body has no BodyContent, so it is treated as an empty string.
		String content = getBodyContent()==null ? "" : getBodyContent().getString();
		if( ((SuccessFailure)getParent()).isSuccess() ) {
			try {
				pageContext.getOut().print(content);
			} catch (IOException e) {
				throw new JspException(e);
			}
		}
		return super.doEndTag();
	}

}
