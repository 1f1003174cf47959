/*
 * Parses the value and any non-blank bounds as doubles and checks min <= v <= max, both ends
 * inclusive.
 */
package org.zenravik.nbf.validate;

/** 数值范围比较，边界为空表示不限
 *
 */
public class Range
{
	public static boolean inRange(String v,String min,String max)
	{
		// An unparseable value throws NumberFormatException before any bound is looked at.
		double d=Double.parseDouble(v);
		if(min!=null&&min.trim().length()>0&&d<Double.parseDouble(min.trim()))
			return false;
		if(max!=null&&max.trim().length()>0&&d>Double.parseDouble(max.trim()))
			return false;
		return true;
	}
}
