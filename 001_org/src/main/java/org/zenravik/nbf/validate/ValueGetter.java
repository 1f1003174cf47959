package org.zenravik.nbf.validate;

/** 按名称取得其他数据项目的值，供验证表达式中的 *name 参数使用
 *
 */
public interface ValueGetter
{
	/**
	 * @param name 数据项目名称
	 * @return 值，不存在返回null
	 */
	String get(String name);
}
