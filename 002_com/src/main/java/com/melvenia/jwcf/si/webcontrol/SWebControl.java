/*
 * Holds the base state for every web control: page and panel contexts, id and style, the raw and
 * parsed parameter string, content text and an optional decorator. Parameters enter through
 * setOriginParams, which parses them into the params table that subclasses read while rendering.
 * Output goes to the JSP writer reached through the page context, so that context must be set
 * before begin or end runs.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.interfaces.PageContext;
import com.melvenia.jwcf.interfaces.PanelContext;
import com.melvenia.jwcf.interfaces.WebControl;
import com.melvenia.jwcf.interfaces.WebControlDecorator;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.jsp.JspWriter;

public abstract class SWebControl implements WebControl {
	protected WebControlDecorator webControlDecorator;
	protected PageContext pageContext;
	protected PanelContext panelContext;
	protected String id, cssstyle;
	private String cssclass;
	protected Hashtable<String, String> params;
	protected String originParams;
	protected String content;

	public SWebControl() {
		super();
	}

	public PageContext getPageContext() {
		return this.pageContext;
	}

	public PanelContext getPanelContext() {
		return this.panelContext;
	}

	public void setPageContext(PageContext pc) {
		this.pageContext = pc;
	}

	public void setPanelContext(PanelContext pc) {
		this.panelContext = pc;
	}

	public void begin() throws Exception {
	};

	public void end() {
	};

	/**
	 * 参数应该符合语法： prop1=val1&prop2=val2
	 */
	protected void loadParams(String originParams) {
		this.params = new Hashtable<String, String>();

		if (originParams == null)
			return;

		// StringTokenizer skips empty tokens, so "a=1&&b=2" parses as two pairs; a pair without
		// '=' throws IllegalArgumentException.
		StringTokenizer st = new StringTokenizer(originParams, "&");
		while (st.hasMoreTokens()) {
			String pair = st.nextToken();
			int pos = pair.indexOf('=');

			if (pos == -1)
				throw new IllegalArgumentException();

			// Only the first '=' splits, so "k=a=b" gives key k and value "a=b". A repeated key
			// keeps its last value, as in "a=1&a=3" giving a=3.
			String key = pair.substring(0, pos);
			String val = pair.substring(pos + 1, pair.length());
			if (this.params.containsKey(key))
				this.params.remove(key);
			this.params.put(key, val);
		}
	}

	protected void paramsToProps() {
		try {
			BeanInfo info = Introspector.getBeanInfo(this.getClass());
			info.getPropertyDescriptors();
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	public void setDecorator(WebControlDecorator wcd) throws Exception {
		// The decorator is linked back to this control; a null decorator throws
		// NullPointerException here.
		this.webControlDecorator = wcd;
		this.webControlDecorator.setWebControl(this);
	}

	public JspWriter getOut() throws IOException {
		return pageContext.getClassicPageContext().getOut();
	}

	public String getCssstyle() {
		return cssstyle;
	}

	public String getId() {
		return id;
	}

	public void setCssstyle(String cssstyle) {
		this.cssstyle = cssstyle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public Hashtable<String, String> getParams() {
		return this.params;
	}

	public String getOriginParams() {
		return this.originParams;
	}

	public void setOriginParams(String op) {
		// Parsing runs first, so when it throws, originParams keeps its old value while params
		// already holds a new partial table.
		loadParams(op);
		this.originParams = op;
	}

	public WebControlDecorator getDecorator() {
		return this.webControlDecorator;
	}

	public void setCssclass(String cssclass) {
		this.cssclass = cssclass;
	}

	public String getCssclass() {
		return this.cssclass;
	}
}
