/*
 * Renders one item as an HTML table row. begin opens the tr with an id and class, then writes the
 * cells that StrUtil.ListItemToTds builds from the list data and content; end closes the row
 * before ending the decorator's render.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class TrPanelItem extends SPanelItem {

	@Override
	public void begin() throws Exception{
		if (getDecorator() != null)
			getDecorator().beginRender();
		try {
			JspWriter w = getOut();
			w.print(String.format("<tr%1$s%2$s>\r\n", StrUtil.idString(id, "TrPanelItem"),
					StrUtil.classString(cssstyle, "_trpi")));
			w.print(String.format("%1$s\r\n", StrUtil.ListItemToTds(this.listItem, this.content)));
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
			w.print("</tr>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (getDecorator() != null)
			getDecorator().endRender();
	}

}
