/*
 * Renders one list item's fields as a div holding one child div per field, with field name and
 * value HTML-encoded. The cols parameter picks and orders the fields; otherwise every name the
 * list item reports is used. end closes the div and then the decorator, whose type setDecorator
 * limits to PanelItemDecorator.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.interfaces.PanelItemDecorator;
import com.melvenia.jwcf.interfaces.WebControlDecorator;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.jsp.JspWriter;

public class SPanelItem extends SWebControl implements PanelItem {

	protected ListItem listItem;

	public void begin() throws Exception {
		if (getDecorator() != null)
			getDecorator().beginRender();
		try {
			JspWriter w = getOut();
			w.print(String.format("<div%1$s%2$s>\r\n", StrUtil.idString(id, "SPanelItem"),
					StrUtil.classString(cssstyle, "_spi")));
			// cols="A;B;C" writes three child divs with ids A, B and C in that order. An empty or
			// missing cols falls back to all names.
			String cols = params.get("cols");// params="cols=A;B;C"
			if (cols != null && cols.length() > 0) {
				String[] colNames = cols.split(";");
				for (String cn : colNames) {
					w.print(String.format("<div id='%1$s'>%2$s</div>\r\n", htmlEncode(cn), htmlEncode(listItem.get(cn))));
				}
			} else {
				// listItem must be set before begin; the reflection exceptions caught below come
				// from its accessors.
				String[] names = listItem.names();
				for (String name : names) {
					w.print(String.format("<div id='%1$s'>%2$s</div>\r\n", htmlEncode(name), htmlEncode(listItem.get(name))));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public void end() {
		try {
			JspWriter w = getOut();
			w.print("</div>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (getDecorator() != null)
			getDecorator().endRender();
	}

	public void setDecorator(WebControlDecorator wcd) throws Exception {
		if (!PanelItemDecorator.class.isInstance(wcd))
			throw new Exception(String.format("%1$s 不是 PanelItemDecorator 的实现，不可用于此用途！",
					wcd.getClass()));
		super.setDecorator(wcd);
	}

	public void setListItem(ListItem listItem) {
		this.listItem = listItem;
	}

	public ListItem getListItem() {
		return this.listItem;
	}

	/**
	 * Escapes the five HTML-significant characters, so "a<b" becomes "a&lt;b". A null value is
	 * rendered as the text "null" by String.valueOf.
	 */
	private static String htmlEncode(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
