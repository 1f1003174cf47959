/*
 * Child control of a panel that carries its own ListItem data row.
 */
package com.melvenia.jwcf.interfaces;

import com.melvenia.jwcf.datasource.ListItem;

public interface PanelItem extends WebControl{
	//当Panel需要循环时，每个item都需要获取自己数据行的能力
	void setListItem(ListItem li);
	ListItem getListItem();
}
