/*
 * Reflects once over a class's public getters and records the ones that carry a Validate
 * annotation, then validates objects of that class against those annotations. validate reads each
 * annotated getter and checks its value with ValidateUtil.validate. It recurses through
 * ValidateUtil.validateObject into list elements and other nested objects, passing down only the
 * property names that subProps keeps. ObjectValueGetter lets an expression read other properties
 * of the same object through get.
 */
package org.zenravik.nbf.validate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.zenravik.nbf.validate.annotation.Validate;

/** 对象验证信息
 *
 */
public class ObjectInfo
{
	/**
	 * 类中的所有属性（含从父类继承的，但不包含私有属性）
	 */
	public Hashtable<String,Method> properties;
	/**
	 * 类中需要验证的属性的校验器
	 */
	public List<Validate> vs;
	/**
	 * 类中需要验证的属性的名称
	 */
	public List<String> names;
	/**
	 * 类中需要验证的属性的全称
	 */
	public List<String> fnames;
	/**
	 * 类中需要验证的属性
	 */
	public List<Method> vproperties;
	
	/**
	 * 当前验证信息对应的类
	 */
	public Class<?> cls;
	
	/**构造
	 * @param cls 需要验证信息的类
	 */
	public ObjectInfo(Class<?> cls)
	{
		this.cls=cls;
		properties=new Hashtable<String,Method>();
		vs=new ArrayList<Validate>();
		names=new ArrayList<String>();
		fnames=new ArrayList<String>();
		vproperties=new ArrayList<Method>();
		
		// Every public no-argument method whose name starts with get becomes a property, keyed by
		// the rest of its name in lower case: getUserName is stored as username, and the inherited
		// getClass as class. vs, names, fnames and vproperties are filled together, so one index
		// refers to the same getter in all four lists.
		for(Method m:cls.getMethods())
		{
			if(m.getParameterTypes().length==0)
			{
				String name=m.getName();
				if(name.startsWith("get"))
				{
					//属性名称
					name=name.substring(3);
					name=name.toLowerCase();
					properties.put(name, m);
					Validate v=m.getAnnotation(Validate.class);
					if(v!=null)
					{
						vs.add(v);
						names.add(name);
						fnames.add((v.fname().length()==0)?name:v.fname());
						vproperties.add(m);
					}

				}
			}
		}		
	}
	
	/**验证对象
	 * @param src 将要验证的对象
	 * @param isContain 需要验证或者不验证指定属性列表
	 * @param props 属性列表
	 * @return 验证说明，为null表示没有问题
	 */
	public String validate(Object src, boolean isContain,String... props)
	{
		ObjectValueGetter ovg = new ObjectValueGetter(src);
		// Properties are checked in the order getMethods returned them, which the JDK does not
		// fix. The first failure ends the loop and returns its message.
		for (int i = 0; i < vproperties.size(); i++)
		{
			if(needValidate(names.get(i), isContain, props))
			{
			//使用正则表达式
				Object pv = null;
				Method m = vproperties.get(i);
				try
				{
					pv = m.invoke(src);
				} catch (IllegalArgumentException e)
				{
					pv = null;
					e.printStackTrace();
				} catch (IllegalAccessException e)
				{
					pv = null;
					e.printStackTrace();
				} catch (InvocationTargetException e)
				{
					pv = null;
					e.printStackTrace();
				}
				if(m.getReturnType()==String.class)
				{
					if (!ValidateUtil.validate(vs.get(i).exp(),
							(pv == null) ? "" : pv.toString(), ovg))
						return String.format("参数【%1$s】的值未通过验证！",
								fnames.get(i));
				}
				else if(m.getReturnType()==List.class)
				{
					if(pv!=null)
					{
						List pvs=(List) pv;
						for(int j=0;j<pvs.size();j++)
						{
							pv=pvs.get(j);
							if (!ValidateUtil.validate(vs.get(i).exp(),
									(pv == null) ? "" : pv.toString(), ovg))
								return String.format("参数【%1$s】的第%2$s个元素未通过验证！",
										fnames.get(i),j);
							// Each list element is first checked by its text against the
							// property's expression and then validated as an object in its own
							// right. The message counts j from zero.
							String temp = (pv == null) ? null : ValidateUtil.validateObject(pv, isContain,
									subProps(names.get(i), props));
							if (temp != null)
								return String.format("验证属性【%1$s】出现异常:%2$s！", fnames
										.get(i), temp);
						}
						// Every element has had its nested validation.
						pv = null;
					}
				}

				// 使用验证类
				if (pv != null)
				{
					// Any other non-null value, including a String that passed its check, is
					// validated as an object. Only the property list entries under this property's
					// name are passed down.
					String temp = ValidateUtil.validateObject(pv, isContain,
							subProps(names.get(i), props));
					if (temp != null)
						return String.format("验证属性【%1$s】出现异常:%2$s！", fnames
								.get(i), temp);
				}
			}
		}
		return null;
	}

	/**验证对象值取值器
	 *
	 */
	class ObjectValueGetter implements ValueGetter
	{
		Object src;
		public ObjectValueGetter(Object _src)
		{
			src=_src;
		}
		@Override
		public String get(String name)
		{
			return ObjectInfo.this.get(name, src);
		}
		
	}
	
	/**获取某一属性值
	 * @param name 属性名称（不区分大小写），不存在返回null
	 * @param src 操作对象
	 * @return
	 */
	public String get(String name,Object src)
	{
		Method m=properties.get(name.toLowerCase());
		if(m!=null)
		{
			try
			{
				// A getter of any other type gives its value as a string.
				Object v = m.invoke(src);
				return (v == null) ? null : v.toString();
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
				return null;
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
				return null;
			} catch (InvocationTargetException e)
			{
				e.printStackTrace();
				return null;
			}
		}
		else
			return null;
	}
	
	/**
	 * 是否需要验证当前属性
	 * @param name 当前属性名
	 * @param isContain 需要验证或者不验证指定属性列表
	 * @param props 属性列表
	 * @return
	 */
	boolean needValidate(String name,boolean isContain,String... props)
	{
		// With isContain true, only the listed names are checked; otherwise every name except the
		// listed ones is checked. An empty list therefore checks nothing in the first case and
		// everything in the second.
		if(isContain)
		{
			for(String s:props)
			{
				if(s.equals(name))
					return true;
			}
			return false;
		}
		else
		{
			for(String s:props)
			{
				if(s.toLowerCase().equals(name))
					return false;
			}
			return true;
		}
	}
	
	/**子属性列表
	 * @param name 属性名
	 * @param props 属性列表
	 * @return
	 */
	String[] subProps(String name,String... props)
	{
		// Keeps the entries that start with the property name and a dot, with that prefix removed.
		// For example, name addr with props addr.city and name gives city alone.
		List<String> r=new ArrayList<String>();
		String prefix=name+".";
		int l=prefix.length();
		for(String s:props)
		{
			if(s.startsWith(prefix))
			{
				r.add(s.substring(l));
			}
		}
		
		String[] temp=new String[r.size()];
		r.toArray(temp);
		return temp;
	}
}
