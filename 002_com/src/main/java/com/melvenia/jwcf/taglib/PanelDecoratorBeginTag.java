/*
 * Hands itself to the enclosing PanelDecoratorTag through setBegin when the tag ends. Under any
 * other direct parent it does nothing.
 */
package com.melvenia.jwcf.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class PanelDecoratorBeginTag extends BodyTagSupport {

	private static final long serialVersionUID = 7562020017883749687L;

	@Override
	public int doEndTag() throws JspException {
		if(PanelDecoratorTag.class.isInstance(getParent())){
			((PanelDecoratorTag)getParent()).setBegin(this);
		}

		return super.doEndTag();
	}
}
