/*
 * Panel decorator that wraps each panel item in a div: before the item it writes the opening tag
 * with a 1-based number, and after the item it closes the tag. setWebControl must run first,
 * because both hooks write to that panel's output.
 */
package com.melvenia.jwcf.si.decorator;

import com.melvenia.jwcf.interfaces.Panel;
import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.interfaces.WebControl;

import java.io.IOException;

public class PDNumber implements PanelDecorator {

	Panel p;

	public void setWebControl(WebControl webControl) {
		this.p = (Panel) webControl;
	}

	public void beginItem(int index, PanelItem pi) {
		try {
			p.getOut().print(String.format("<div class='pd_number'>%1$s.\r\n", index + 1));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void endItem(int index, PanelItem pi) {
		try {
			p.getOut().print("</div>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void beginRender() {
	}

	public void endRender() {
	}
}
