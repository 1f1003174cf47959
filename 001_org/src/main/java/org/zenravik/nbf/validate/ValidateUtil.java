/*
 * Entry points for validation. validate checks one value against an expression from
 * ExpressionPool, and the validateObject overloads choose which properties of an object to check
 * and hand the work to its pooled ObjectInfo.
 */
package org.zenravik.nbf.validate;

import org.zenravik.nbf.validate.xvds.Expression;
import org.zenravik.nbf.validate.xvds.ExpressionPool;

public class ValidateUtil
{

	/** 验证数据项目及说明
	 * @param validateExp 验证描述，空白或者null表示不验证
	 * @param value 数据项目的值
	 * @return
	 */
	public static boolean validate(String validateExp,String value,ValueGetter vg)
	{
		// A null expression from the pool lets the value pass. Otherwise the trimmed value, or
		// null, is evaluated and the result is cast to Boolean.
		Expression exp=ExpressionPool.getExpression(validateExp);
		if(exp==null)
			return true;
		
		String v=(value==null)?value:value.trim();
		boolean r=(Boolean)exp.calculate(v,vg);
		System.out.printf("使用验证描述 \"%1$s\"\r\n\t验证 \"%2$s\" = %3$s\r\n",validateExp,v,r);
		return r;
	}
	
	/**验证一个对象
	 * @param o
	 * @return 验证说明，为null表示没有问题
	 */
	public static String validateObject(Object o)
	{
		return validateObject(o, false,new String[0] );
	}
	
	/**使用指定安全性策略验证指定方法
	 * @param o 首要验证对象
	 * @param serviceMethod 将要执行的方法名称
	 * @return 验证结果说明，为null表示验证通过
	 */
	public static String validateObject(Object o,String serviceMethod)
	{
		ServiceMethod sm=ServiceMethodPool.get(o.getClass(), serviceMethod);
		
		// The method's policy picks the properties. A leading minus, as in -a,b, validates all but
		// a and b; a leading plus or no sign validates only those listed. A blank or absent policy
		// validates every annotated property.
		if(sm.getPolicy()!=null&&sm.getPolicy().value()!=null&&sm.getPolicy().value().trim().length()!=0)
		{
			boolean isContain=true;
			String ps=sm.getPolicy().value().trim();
			
			if(ps.startsWith("-"))
			{
				isContain=false;
				ps=ps.substring(1);
			}
			else if(ps.startsWith("+"))
			{
				isContain=true;
				ps=ps.substring(1);
			}
			String[] props=ps.split(",");
			return validateObject(o,isContain,props);
		}
		else
			return validateObject(o);
	}
	
	/**验证一个对象
	 * @param o 将要验证的对象
	 * @param isContain 需要验证或者不验证指定属性列表
	 * @param props 属性列表
	 * @return 验证结果说明，为null表示验证通过
	 */
	public static String validateObject(Object o, boolean isContain,String... props)
	{
		// The caller's array is lower-cased in place before use. This matches the lower-case keys
		// ObjectInfo builds, so its name comparisons ignore case.
		ObjectInfo oi=ObjectInfoPool.getObjectInfo(o.getClass());
		//属性列表小写处理
		for(int i=0;i<props.length;i++)
			props[i]=props[i].toLowerCase();
		
		return oi.validate(o,isContain,props);
	}
	
	public static void main(String[] args)
	{
		ExpressionPool.clear();
		
		//@(expname) 使用表达式池中已定义表达式
		validate("@url(100)","http://www.site.example",null);
		
		validate("_null&(s(0,0)|email(80))","user@mail.example",null);
		validate("_null&(s(0,0)|email(80))","",null);
		validate("filetype(swf)","aaa.swf",null);
		validate("filetype(swf)","aaa.aad",null);
		validate("!filetype(swf)","aaa.swf",null);
		validate("!filetype(swf)","aaa.aad",null);
		
		validate("email(100)","a@b.com",null);
		validate("_null&(s(0,0)|fp(13))","010-12345678",null);
		
		//_sql
		validate("_sql&password(6,16)","12356\"",null);
		validate("_sql&password(6,16)","12356'",null);
		validate("_sql&password(6,16)","123456",null);

		//去尾空白测试
		validate(""," ",null);
		validate("","s",null);
	}
	
}
