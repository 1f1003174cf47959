/*
 * Renders one item as an HTML list element. Its content is StrUtil's expression of the item's list
 * data and content, passed through StrUtil.Left with the limit from the l parameter. end closes
 * the element and then the decorator.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class LiPanelItem extends SPanelItem {

	@Override
	public void begin() throws Exception {
		if (getDecorator() != null)
			getDecorator().beginRender();
		// l stays -1 when the parameter is missing or not an integer, since parseInt throws and
		// the error is ignored; l="12" gives 12.
		int l = -1;
		try {
			l = Integer.parseInt(params.get("l")); // l="12"
		} catch (Exception e) {

		}
		try {
			JspWriter w = getOut();
			w.print(String.format("<li%1$s%2$s>\r\n", StrUtil.idString(id, "LiPanelItem"),
					StrUtil.classString(cssstyle, "_lipi")));
			w.print(String.format("%1$s\r\n", StrUtil.Left(StrUtil.ListItemExpression(this.listItem, this.content), l)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void end() {
		try {
			JspWriter w = getOut();
			w.print("</li>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (getDecorator() != null)
			getDecorator().endRender();
	}

}
