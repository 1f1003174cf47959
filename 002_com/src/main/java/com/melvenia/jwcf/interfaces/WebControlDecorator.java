/*
 * Attached to one control and called to begin and end its rendering.
 */
package com.melvenia.jwcf.interfaces;

public interface WebControlDecorator {
	void setWebControl(WebControl img);
	
	void beginRender();
	void endRender();
}
