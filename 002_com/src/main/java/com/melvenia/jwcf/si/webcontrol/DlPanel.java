/*
 * Renders a panel as an HTML definition list. begin opens the dl, writes an optional run of dt
 * headings from the head parameter, then renders every item in order, and end closes the list. The
 * decorator brackets both the whole output and each item.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;

import javax.servlet.jsp.JspWriter;

public class DlPanel extends SPanel {

	@Override
	public void begin() throws Exception {
		if (webControlDecorator != null)
			webControlDecorator.beginRender();
		try {
			JspWriter w = getOut();
			w.print(String.format("<dl%1$s%2$s>\r\n", StrUtil.idString(id, "DlPanel"),
					StrUtil.classString(cssstyle, "_dlp")));
			// params is filled only by setOriginParams, so that must have run before rendering. A
			// head of "A;B" yields "<dt>A</dt><dt>B</dt>" followed by CRLF, with each segment
			// written verbatim.
			String head = params.get("head");
			if (head != null) {
				String[] hs = head.split(";");
				StringBuilder sb = new StringBuilder();
				for (String h : hs) {
					sb.append("<dt>");
					sb.append(h);
					sb.append("</dt>");
				}
				sb.append("\r\n");
				w.print(sb.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		// Items are fully rendered here, begin then end, so their output falls before the closing
		// tag that end writes.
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
			w.print("</dl>\r\n");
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
