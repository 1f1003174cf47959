/*
 * Renders a panel as an HTML unordered list. begin opens the ul with an id and class from StrUtil
 * and renders every item in order, and end writes the closing tag and ends the decorator's render.
 * getDefaultItemClass gives null, offering no default item class.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class UlPanel extends SPanel {

	@Override
	public void begin() throws Exception{
		if (webControlDecorator != null)
			webControlDecorator.beginRender();
		try {
			JspWriter w = getOut();
			w.print(String.format("<ul%1$s%2$s>\r\n", StrUtil.idString(id, "UlPanel"),
					StrUtil.classString(cssstyle, "_ulp")));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Each item's begin and end both run here, between the decorator's beginItem and endItem
		// for list position i, so item markup lands inside the ul.
		for (int i = 0; i < items.size(); i++) {
			PanelItem item = items.get(i);
			if (webControlDecorator != null)
				((PanelDecorator) webControlDecorator).beginItem(i, item);
			item.begin();
			item.end();
			if (webControlDecorator != null)
				((PanelDecorator) webControlDecorator).endItem(i, item);
		}
	}

	@Override
	public void end(){
		try {
			JspWriter w = getOut();
			w.print("</ul>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (webControlDecorator != null)
			webControlDecorator.endRender();
	}

	@Override
	public Class<?> getDefaultItemClass() {
		return null;
	}

}
