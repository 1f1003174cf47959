/*
 * Prints the tag body once, filled in by StrUtil.formatByListItem from the first row of the data
 * source. A null or empty source prints nothing, and a failure while building the source becomes a
 * JspException.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.datasource.ListSource;
import com.melvenia.jwcf.si.datasource.SListSource;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Panel标签类
 * 
 */
@SuppressWarnings("unused")
public class PatternPanelTag extends BodyTagSupport {

	private static final long serialVersionUID = 8402934869786787089L;
	private String dataSource;
	
	public void setDatasource(Object dataSource) {
		this.dataSource = StrUtil.evaluateAttribute("dataSource", dataSource, this, pageContext);
	}

	public Object getDatasource() {
		return this.dataSource;
	}

	public int doEndTag() throws JspException {
		ListSource ls;
		try {
			ls = SListSource.autoMake(pageContext, dataSource);
		} catch (Exception e) {
			throw new JspException(e);
		}
		if(ls == null || ls.size() == 0)
			return super.doEndTag();
		String content = getBodyContent().getString();
		try {
			// Formatting and write failures are printed, and the tag still completes normally.
			pageContext.getOut().print(
					StrUtil.formatByListItem(ls.get(0), content, null, null));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.doEndTag();
	}

	@Override
	public int doStartTag() throws JspException {
		return super.doStartTag();
	}

}
