/*
 * Common contract for page controls. Each has a page context, a panel context, a decorator, CSS
 * style and class, an id, content text, and parameters kept both as a table and as a raw string.
 * begin and end bracket the control's work, and getOut supplies the JSP writer.
 */
package com.melvenia.jwcf.interfaces;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.jsp.JspWriter;

/**
 * WebControl与VIEW无关，但与PageContext相关
 * 实现中不定义WRITE方法
 *
 */
public interface WebControl {
	
	void setPageContext(PageContext pc);
	PageContext getPageContext();
	void setPanelContext(PanelContext pc);	
	PanelContext getPanelContext();

	void setDecorator(WebControlDecorator d) throws Exception;
	WebControlDecorator getDecorator();
	void begin() throws Exception;
	void end();
	JspWriter getOut()  throws IOException;
	
	void setCssstyle(String cssstyle);
	String getCssstyle();
	void setCssclass(String cssclass);
	String getCssclass();
	
	void setId(String id);
	String getId();
	void setContent(String cnt);
	String getContent();
	
	Hashtable<String, String> getParams();
	void setOriginParams(String op);
	String getOriginParams();
}
