package com.melvenia.static_page.taglib;

import com.melvenia.static_page.util.LinkConverter;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * 将动态链接转换为静态链接
 *
 */
public class StaticLinkTag extends BodyTagSupport {
	private static final long serialVersionUID = 6390074001779109617L;

	//事件处理；处理的是标签体
	@Override
	public int doEndTag() throws JspException {
		// A missing body is handled as an empty link.
		String s = bodyContent ==null ? "" : bodyContent.getString();
		JspWriter w = pageContext.getOut();
		try {
			// A link not in the table, not yet published, is written as it is.
			String link = LinkConverter.dynamicToStatic(s);
			w.write(link != null ? link : s);
		} catch (IOException e) {
			// Write failures are logged and the tag still ends normally.
			e.printStackTrace();
		}
		return super.doEndTag();
	}

}
