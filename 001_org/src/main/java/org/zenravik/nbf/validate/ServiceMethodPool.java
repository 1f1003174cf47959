/*
 * Reflects a public no-argument method by name and caches its Policy under "className#methodName",
 * so each class and method pair is looked up once.
 */
package org.zenravik.nbf.validate;

import java.util.concurrent.ConcurrentHashMap;

import org.zenravik.nbf.validate.annotation.Policy;

/** 业务方法池，按“类名#方法名”缓存
 *
 */
public class ServiceMethodPool
{
	static ConcurrentHashMap<String,ServiceMethod> pool=new ConcurrentHashMap<String,ServiceMethod>();

	/**
	 * @param cls 业务类
	 * @param methodName 无参数的公共业务方法名
	 * @return 不会为null，找不到方法时策略为null
	 */
	public static ServiceMethod get(Class<?> cls,String methodName)
	{
		return pool.computeIfAbsent(cls.getName()+"#"+methodName, k->{
			try
			{
				// getMethod finds only public methods with no parameters, inherited ones included;
				// a missing method is also cached, as a ServiceMethod whose policy is null.
				return new ServiceMethod(cls.getMethod(methodName).getAnnotation(Policy.class));
			} catch (NoSuchMethodException e)
			{
				return new ServiceMethod(null);
			}
		});
	}
}
