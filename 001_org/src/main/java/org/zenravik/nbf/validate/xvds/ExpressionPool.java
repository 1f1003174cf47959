/*
 * Caches parsed Expressions keyed by trimmed text, so "a " and "a" share one parse; null or blank
 * text gives null, and clear drops every cached parse.
 */
package org.zenravik.nbf.validate.xvds;

import java.util.concurrent.ConcurrentHashMap;

/** 验证表达式池，每个表达式只解析一次
 *
 */
public class ExpressionPool
{
	static ConcurrentHashMap<String,Expression> pool=new ConcurrentHashMap<String,Expression>();

	/**
	 * @param text 验证表达式
	 * @return 空白或者null返回null
	 */
	public static Expression getExpression(String text)
	{
		if(text==null||text.trim().length()==0)
			return null;
		// A syntax error thrown by the constructor propagates, and nothing is stored for that
		// text.
		return pool.computeIfAbsent(text.trim(),Expression::new);
	}

	public static void clear()
	{
		pool.clear();
	}
}
