/*
 * Renders one item as bare text with no surrounding tag, so end only closes the decorator. The
 * text is StrUtil's expression of the item's list data and content, cut by StrUtil.Left using the
 * l parameter.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class PatternPanelItem extends SPanelItem {

	@Override
	public void begin() throws Exception {
		if (getDecorator() != null)
			getDecorator().beginRender();
		// A missing or non-numeric l leaves -1, because the parse exception is swallowed.
		int l = -1;
		try {
			l = Integer.parseInt(params.get("l")); // l="12"
		} catch (Exception e) {

		}
		try {
			JspWriter w = getOut();
			w.print(String.format("%1$s\r\n", StrUtil.Left(StrUtil.ListItemExpression(this.listItem, this.content), l)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void end() {
		if (getDecorator() != null)
			getDecorator().endRender();
	}

}
