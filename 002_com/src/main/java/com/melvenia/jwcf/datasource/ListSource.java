/*
 * Read-only table of ListItem rows addressed by position, carrying an attached OpResult.
 */
package com.melvenia.jwcf.datasource;

import org.zenravik.nbf.oputil.OpResult;

/**
 * 一种只读“表”数据源
 *
 */
public interface ListSource {
	
	int size();

	ListItem get(int i);

	OpResult getOpResult();
	void setOpResult(OpResult opr);
}
