/*
 * Parent tag that nested begin and end tags pass themselves to through setBegin and setEnd.
 */
package com.melvenia.jwcf.taglib;

import javax.servlet.jsp.tagext.BodyTagSupport;

public class PanelDecoratorTag extends BodyTagSupport {

	private static final long serialVersionUID = -7783204764258645032L;
	
	public void setBegin(PanelDecoratorBeginTag bt) {
	}

	public void setEnd(PanelDecoratorEndTag et) {
	}
}
