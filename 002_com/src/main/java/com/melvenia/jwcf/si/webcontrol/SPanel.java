/*
 * Keeps an ordered list of panel items and renders them inside a div; the list, table and plain
 * panels override its rendering. add gives each item the panel's page context and a fresh inner
 * context for asking its own position. begin writes the opening tag and renders every item, begin
 * then end, between the decorator's beginItem and endItem. end closes the tag and then the
 * decorator.
 */
package com.melvenia.jwcf.si.webcontrol;

import com.melvenia.jwcf.datasource.ListSource;
import com.melvenia.jwcf.interfaces.PageContext;
import com.melvenia.jwcf.interfaces.Panel;
import com.melvenia.jwcf.interfaces.PanelContext;
import com.melvenia.jwcf.interfaces.PanelDecorator;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.interfaces.WebControlDecorator;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspWriter;

public class SPanel extends SWebControl implements Panel {

	protected List<PanelItem> items;
	protected ListSource dataSource;
	protected int startIndex, endIndex;

	public SPanel() {
		this.items = new ArrayList<PanelItem>();
	}

	/**
	 * The item receives the page context the panel holds at this moment, so setPageContext should
	 * come before add.
	 */
	public void add(PanelItem item) {
		this.items.add(item);
		item.setPageContext(this.pageContext);
		item.setPanelContext(new SPanelContext());
	}

	class SPanelContext implements PanelContext {

		public int getOriginIndex(PanelItem pi) {
			// Uses equals-based indexOf, so an item added twice reports its first position, and an
			// item not in the list gives startIndex - 1.
			return items.indexOf(pi) + startIndex;
		}

		public PageContext getPageContext() {
			return pageContext;
		}

		/**
		 * Subtracting startIndex undoes getOriginIndex, so the result is the plain list position.
		 * With startIndex 10, an item at position 2 reports origin 12 and own index 2.
		 */
		public int getMyIndex(PanelItem pi) {
			return getOriginIndex(pi) - startIndex;
		}

	}

	public List<PanelItem> getItems() {
		return items;
	}

	/**
	 * A null argument also fails the check, and formatting the message then calls getClass() on
	 * null, throwing a NullPointerException.
	 */
	public void setDecorator(WebControlDecorator wcd) throws Exception {
		if (!PanelDecorator.class.isInstance(wcd))
			throw new Exception(String.format("%1$s 不是 PanelDecorator 的实现，不可用于此用途！",
					wcd.getClass()));
		super.setDecorator(wcd);
	}

	@Override
	public void begin() throws Exception {
		if (webControlDecorator != null)
			webControlDecorator.beginRender();

		try {
			JspWriter w = getOut();
			w.print(String.format("<div%1$s%2$s>\r\n", StrUtil.idString(id, "SPanel"),
					StrUtil.classString(cssstyle, "_sp")));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// The cast to PanelDecorator relies on setDecorator having admitted only PanelDecorator
		// instances.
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
			w.print("</div>\r\n");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (webControlDecorator != null)
			webControlDecorator.endRender();
	}

	public void setDataSource(ListSource dataSource) {
		this.dataSource = dataSource;
	}

	public ListSource getDataSource() {
		return this.dataSource;
	}

	public Class<?> getDefaultItemClass() {
		return SPanelItem.class;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
