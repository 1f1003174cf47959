/*
 * Lets a panel item reach its page and look up its own positions.
 */
package com.melvenia.jwcf.interfaces;

public interface PanelContext {
	PageContext getPageContext();
	int getMyIndex(PanelItem pi);
	
	//取得原始索引
	int getOriginIndex(PanelItem pi);
}
