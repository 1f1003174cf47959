/*
 * Compares a string's char count with optional bounds given as text; a null or blank bound always
 * passes, otherwise it is trimmed and parsed as an int.
 */
package org.zenravik.nbf.validate;

/** 文本长度（字符个数）比较，边界为空表示不限
 *
 */
public class Length
{
	/**
	 * @return v的长度不小于min
	 */
	public static boolean longThan(String min,String v)
	{
		if(min==null||min.trim().length()==0)
			return true;
		// With min " 3 ", "abc" passes; a non-numeric bound throws NumberFormatException.
		return v.length()>=Integer.parseInt(min.trim());
	}

	/**
	 * @return v的长度不大于max
	 */
	public static boolean shortThan(String max,String v)
	{
		if(max==null||max.trim().length()==0)
			return true;
		return v.length()<=Integer.parseInt(max.trim());
	}
}
