/*
 * Loads a class from a short or fully qualified name. A name containing a dot is loaded as given.
 * Otherwise a fixed suffix (Panel, PanelItem) or prefix (PD, PID) is added if missing, and the
 * name is looked up in the webcontrol or decorator package.
 */
package com.melvenia.jwcf.util;

public class ClassUtil {
	
	public static Class<?> getPanelClass(String pClass) throws ClassNotFoundException {
		if (pClass.contains(".")) return Class.forName(pClass);
		// E.g. "Grid" loads com.melvenia.jwcf.si.webcontrol.GridPanel, and "GridPanel" is not
		// suffixed twice.
		if (!pClass.endsWith("Panel")) pClass = pClass + "Panel";
		return Class.forName("com.melvenia.jwcf.si.webcontrol." + pClass);
	}
	
	public static Class<?> getPanelItemClass(String pClass) throws ClassNotFoundException {
		if (pClass.contains(".")) return Class.forName(pClass);
		if (!pClass.endsWith("PanelItem")) pClass = pClass + "PanelItem";
		return Class.forName("com.melvenia.jwcf.si.webcontrol." + pClass);
	}
	
	public static Class<?> getPanelDecoratorClass(String clazz) throws ClassNotFoundException {
		if (clazz.contains(".")) return Class.forName(clazz);
		if (!clazz.startsWith("PD")) clazz = "PD" + clazz;
		return Class.forName("com.melvenia.jwcf.si.decorator." + clazz);
	}
	
	public static Class<?> getPanelItemDecoratorClass(String clazz) throws ClassNotFoundException {
		if (clazz.contains(".")) return Class.forName(clazz);
		if (!clazz.startsWith("PID")) clazz = "PID" + clazz;
		return Class.forName("com.melvenia.jwcf.si.decorator." + clazz);
	}
}
