/*
 * Renders a panel with no wrapping markup of its own: only the decorator's render and per-item
 * hooks frame the items, each rendered in order. Its default item class is PatternPanelItem, whose
 * output also carries no tag.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;

public class PlainPanel extends SPanel {

	@Override
	public void begin() throws Exception {
		if (webControlDecorator != null)
			webControlDecorator.beginRender();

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
		if (webControlDecorator != null)
			webControlDecorator.endRender();
	}

	@Override
	public Class<?> getDefaultItemClass() {
		return PatternPanelItem.class;
	}
}
