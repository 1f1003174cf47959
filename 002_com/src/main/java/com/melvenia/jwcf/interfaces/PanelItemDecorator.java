/*
 * Marker subtype of WebControlDecorator for panel items that adds no methods.
 */
package com.melvenia.jwcf.interfaces;

public interface PanelItemDecorator extends WebControlDecorator {
	
}
