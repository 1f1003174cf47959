/*
 * Renders a panel as an HTML ordered list. begin opens the ol with an id and class from StrUtil,
 * then renders each item in list order, and end writes the closing tag before ending the
 * decorator's render. The panel adds nothing between items itself.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class OlPanel extends SPanel {

	@Override
	public void begin() throws Exception{
		if (webControlDecorator != null)
			webControlDecorator.beginRender();
		try {
			JspWriter w = getOut();
			w.print(String.format("<ol%1$s%2$s>\r\n", StrUtil.idString(id, "OlPanel"),
					StrUtil.classString(cssstyle, "_olp")));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Each item runs begin then end here, framed by the decorator's beginItem and endItem with
		// the item's list position i, so all item markup precedes the closing tag.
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
			w.print("</ol>\r\n");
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
