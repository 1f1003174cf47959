/*
 * Caches one ObjectInfo per class, built from the Class by its constructor on first request.
 */
package org.zenravik.nbf.validate;

import java.util.concurrent.ConcurrentHashMap;

/** 对象验证信息池，每个类只解析一次
 *
 */
public class ObjectInfoPool
{
	static ConcurrentHashMap<Class<?>,ObjectInfo> pool=new ConcurrentHashMap<Class<?>,ObjectInfo>();

	public static ObjectInfo getObjectInfo(Class<?> cls)
	{
		// computeIfAbsent runs the constructor at most once per class, even when threads ask at
		// the same time.
		return pool.computeIfAbsent(cls, ObjectInfo::new);
	}
}
