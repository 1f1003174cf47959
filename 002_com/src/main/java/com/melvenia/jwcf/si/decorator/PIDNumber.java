/*
 * Item-level counterpart of PDNumber: it wraps one panel item in a div numbered by its 1-based
 * position from the panel context, so position 0 prints "1.". setWebControl must supply the item
 * before rendering.
 */
package com.melvenia.jwcf.si.decorator;

import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.interfaces.PanelItemDecorator;
import com.melvenia.jwcf.interfaces.WebControl;

import java.io.IOException;

public class PIDNumber implements PanelItemDecorator {

	PanelItem pi;

	public void beginRender() {
		try {
			pi.getOut().print(String.format("<div class='pid_number'>%1$s.\r\n", pi.getPanelContext().getMyIndex(pi) + 1));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void endRender() {
		try {
			pi.getOut().print("</div>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setWebControl(WebControl webControl) {
		this.pi = (PanelItem) webControl;
	}
}
