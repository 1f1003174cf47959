/*
 * Writes its body only when the enclosing tag, which must implement SuccessFailure, reports
 * failure. Asking isSuccess may itself make that parent run its work, as in ExecuteTag.
 */
package com.melvenia.jwcf.taglib;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class FailureTag extends BodyTagSupport{
	private static final long serialVersionUID = 7468271185648183440L;

	public int doEndTag() throws JspException{
		if(!SuccessFailure.class.isInstance(getParent())){
			throw new JspException("FailureTag标签的父标签必须实现SuccessFailure接口！");
		}
		String content = getBodyContent()==null ? "" : getBodyContent().getString();
		if(!((SuccessFailure)getParent()).isSuccess()){
			try {
				pageContext.getOut().print(content);
			} catch (IOException e) {
				throw new JspException(e);
			}
		}
		return super.doEndTag();
	}
}
