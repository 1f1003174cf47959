/*
 * Control that holds child PanelItems, a ListSource, a default item class, and settable start and
 * end indexes.
 */
package com.melvenia.jwcf.interfaces;

import com.melvenia.jwcf.datasource.ListSource;

import java.util.List;

public interface Panel extends WebControl {
	void add(PanelItem pi);
	List<PanelItem> getItems();
	
	void setDataSource(ListSource ds);
	ListSource getDataSource();
	Class<?> getDefaultItemClass();
	
	void setStartIndex(int si);
	void setEndIndex(int ei);
	
	int getStartIndex();
	int getEndIndex();
}
