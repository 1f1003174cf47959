/*
 * Computes a string value for a page from a raw parameter string.
 */
package com.melvenia.jwcf.interfaces;

public interface FastUsing {
	String value(PageContext pc, String parms);
}
