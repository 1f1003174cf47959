/*
 * Lazily creates and caches FastUsing helpers by name, with one shared pool reached through
 * getInstance.
 */
package com.melvenia.jwcf.si.fastusing;

import com.melvenia.jwcf.interfaces.FastUsing;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

public class FastUsingPool {
	Hashtable<String, FastUsing> pool = new Hashtable<String, FastUsing>();
	static FastUsingPool instance;

	protected FastUsingPool() {
	}

	public static FastUsingPool getInstance() {
		if (instance == null)
			instance = new FastUsingPool();
		return instance;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public FastUsing get(String name) {
		name = name.toLowerCase();
		if (pool.containsKey(name))
			return pool.get(name);
		try {
			Class cls = Class.forName("com.melvenia.jwcf.si.fastusing." + name);
			FastUsing fu = (FastUsing) cls.getConstructors()[0].newInstance();
			pool.put(name, fu);
			return fu;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
}
