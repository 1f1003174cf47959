package org.zenravik.nbf.validate;

import java.lang.reflect.Method;

/** 基础验证类库中的一个验证函数
 *
 */
public class ValidateFunction
{
	public String name;
	public Method method;

	public ValidateFunction(String name,Method m)
	{
		this.name=name;
		this.method=m;
	}

	/**
	 * @param name 函数名
	 * @param argc 参数个数（含被验证的值）
	 * @return 1 参数个数一致；-1 可变参数；0 不匹配
	 */
	public int match(String name,int argc)
	{
		if(!this.name.equals(name))
			return 0;
		// A varargs method accepts any count. It reports -1, which differs from an exact match
		// (1).
		if(method.isVarArgs())
			return -1;
		if(method.getParameterTypes().length==argc)
			return 1;
		return 0;
	}
}
