/*
 * Hands itself to the enclosing PanelDecoratorTag through setEnd when the tag ends. Under any
 * other direct parent it does nothing.
 */
package com.melvenia.jwcf.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class PanelDecoratorEndTag extends BodyTagSupport {

	private static final long serialVersionUID = -9006609244169639683L;

	@Override
	public int doEndTag() throws JspException {
		if(PanelDecoratorTag.class.isInstance(getParent())){
			((PanelDecoratorTag)getParent()).setEnd(this);
		}

		return super.doEndTag();
	}
}
