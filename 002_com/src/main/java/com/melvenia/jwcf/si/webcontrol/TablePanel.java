/*
 * Renders a panel as an HTML table. begin opens it, writes an optional header row from the head
 * parameter, then renders each item in order; end closes the table and then the decorator. Items
 * default to TrPanelItem, which writes one table row each.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class TablePanel extends SPanel {

	@Override
	public void begin() throws Exception{
		if (webControlDecorator != null)
			webControlDecorator.beginRender();

		try {
			JspWriter w = getOut();
			w.print(String.format("<table%1$s%2$s>\r\n", StrUtil.idString(id, "TablePanel"),
					StrUtil.classString(cssstyle, "_tp")));
			// head="Name;Age" yields "<tr><th>Name</th><th>Age</th></tr>" plus CRLF, with segments
			// written verbatim. params must already be parsed by setOriginParams.
			String head = params.get("head");
			if (head != null) {
				String[] hs = head.split(";");
				StringBuilder sb = new StringBuilder();
				sb.append("<tr>");
				for (String h : hs) {
					sb.append("<th>");
					sb.append(h);
					sb.append("</th>");
				}
				sb.append("</tr>");
				sb.append("\r\n");
				w.print(sb.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		// Item i is framed by the decorator's beginItem and endItem, with i its list position.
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
	public void end() {
		try {
			JspWriter w = getOut();
			w.print("</table>\r\n");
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
		return TrPanelItem.class;
	}
}
