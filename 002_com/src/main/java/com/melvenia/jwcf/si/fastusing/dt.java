/*
 * Produces the current date as text for a FastUsing pattern. "x" gives a year-month-day string
 * followed by the weekday, "t" and "t12" give the date alone, and any other pattern gives
 * Date.toString().
 */
package com.melvenia.jwcf.si.fastusing;

import com.melvenia.jwcf.interfaces.FastUsing;
import com.melvenia.jwcf.interfaces.PageContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class dt implements FastUsing {

	public String value(PageContext pc, String pattern) {
		// Matching ignores case; a null pattern throws NullPointerException here.
		pattern = pattern.toLowerCase();
		StringBuilder printDate = new StringBuilder();
		Calendar c;
		if ("x".equals(pattern)) {
			// 如果输入的是dtx则输出年月日加星期
			SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 ");
			printDate.append(format.format(new Date()));
			c = Calendar.getInstance();
			c.setTime(new Date(System.currentTimeMillis()));
			int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
			// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so each case appends
			// that day's name after the date's trailing space.
			switch (dayOfWeek) {
			case 1:
				printDate.append("星期日");
				break;
			case 2:
				printDate.append("星期一");
				break;
			case 3:
				printDate.append("星期二");
				break;
			case 4:
				printDate.append("星期三");
				break;
			case 5:
				printDate.append("星期四");
				break;
			case 6:
				printDate.append("星期五");
				break;
			case 7:
				printDate.append("星期六");
				break;
			}
			return printDate.toString();
		} else if ("t".equals(pattern) || "t12".equals(pattern)) {
			// 如果输入的是dtt则只输出年月日
			SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 ");
			printDate.append(format.format(new Date()));
			return printDate.toString();
		}
		return new Date().toString();
	}

}
