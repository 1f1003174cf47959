/*
 * Renders one panel item as the definition-description markup that StrUtil.ListItemToDds builds
 * from the item's list data and content. Only the optional decorator's render hooks frame it, and
 * it writes no closing tag of its own.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class DdPanelItem extends SPanelItem {

	@Override
	public void begin() throws Exception {
		if (getDecorator() != null)
			getDecorator().beginRender();
		try {
			JspWriter w = getOut();
			w.print(String.format("%1$s\r\n", StrUtil.ListItemToDds(listItem, this.content)));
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
