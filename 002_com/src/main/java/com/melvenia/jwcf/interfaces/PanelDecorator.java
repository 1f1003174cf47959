/*
 * Decorator that is told, with an index, when each panel item begins and ends.
 */
package com.melvenia.jwcf.interfaces;

public interface PanelDecorator extends WebControlDecorator {
	//框架提供的最基础支持
	void beginItem(int i, PanelItem pid);
	void endItem(int i, PanelItem pid);
}
