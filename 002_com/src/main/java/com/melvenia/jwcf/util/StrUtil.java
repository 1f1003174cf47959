/*
 * Helps render list data into HTML by truncating text by display width, counting chars 0–255 as
 * one column and all others as two. It also fills templates whose backquoted marks name ListItem
 * fields, and builds class, style and id attributes. formatByListItem drives the template path,
 * passing each value through its @-separated formats in order via the two formatNormal overloads,
 * where numeric formats reach Left or LeftWithSuspensionPoints.
 */
package com.melvenia.jwcf.util;

import com.melvenia.jwcf.datasource.ListItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;

public class StrUtil {

	/**
	 * 返回给定字符串指定宽度的前半部分
	 * 以宽度为单位, 英文占一个字符宽度, 中文占两个
	 *
	 * @param s 原字符串
	 * @param narrowChars 窄字符个数, 即多少个英文宽度的长度
	 * @return 宽度为 narrowChars 的字符串
	 */
	public static String Left(String s, int narrowChars) {
		if (narrowChars < 0) return s;
		int len = 0;
		int index = 0;
		int shortEndIndex = 0;
		for (char c : s.toCharArray()) {
			if (c >= 0 && c <= 255) len += 1;
			else len += 2;
			// shortEndIndex ends at the last char whose running width still fits; e.g. "ab中" at
			// width 3 gives widths 1, 2, 4, so "ab" is returned, and at least one char is kept
			// when cutting.
			if (len <= narrowChars) shortEndIndex = index;
			index++;
		}
		if (len > narrowChars) {
			return s.substring(0, shortEndIndex + 1);
		}
		return s;
	}

	/**
	 * 返回给定字符串指定宽度的前半部分
	 * 以宽度为单位, 英文占一个字符宽度, 中文占两个
	 * 比原字符串短则后面添加省略号
	 *
	 * @param s 原字符串
	 * @param narrowChars 窄字符个数, 即多少个英文宽度的长度
	 * @return 宽度为 narrowChars 的字符串
	 */
	public static String LeftWithSuspensionPoints(String s, int narrowChars) {
		if (narrowChars < 0) return s;
		int len = 0;
		int index = 0;
		int shortEndIndex = 0;
		for (char c : s.toCharArray()) {
			if (c >= 0 && c <= 255) len += 1;
			else len += 2;
			// Three columns are held back for "...", e.g. "abcdefgh" at width 6 keeps indices 0–2
			// and returns "abc...".
			if (len <= narrowChars - 3) shortEndIndex = index;
			index++;
		}
		if (len > narrowChars) {
			return s.substring(0, shortEndIndex + 1) + "...";
		}
		return s;
	}
	
	public static String ListItemExpression(ListItem li, String pattern) throws Exception {
		// A null item returns the pattern untouched; the Tds and Dds variants pass the item
		// straight on.
		if(li == null) return pattern;
		return formatByListItem(li, pattern, "", "");
	}
	
	public static String ListItemToTds(ListItem li, String pattern) throws Exception {
		
		return formatByListItem(li, pattern, "<td>", "</td>");
	}
	
	public static String ListItemToDds(ListItem li, String pattern) throws Exception {
		return formatByListItem(li, pattern, "<dd>", "</dd>");
	}
	
	public static String formatByListItem(ListItem li, String pattern, String prefix, String suffix) throws Exception {
		// A mark is the text between two backquotes, shaped name@fmt@fmt; a leading % wraps the
		// output in prefix and suffix, and an empty pair emits one literal backquote. E.g.
		// `%ID@-5` with prefix <td> and ID "abcdefgh" gives "<td>ab...</td>".
		StringBuilder result = new StringBuilder(pattern.length() + li.names().length * 8);
		StringBuilder mark = new StringBuilder(32);
		char[] chars = pattern.toCharArray();
		boolean markStartted = false;
		for(int i = 0; i < chars.length; i++) {
			if(chars[i] == '`') {
				// Each backquote flips state: opening clears the buffer, closing resolves the
				// collected mark.
				markStartted = !markStartted;
				if(!markStartted) {
					// 最后一个 ` 特殊处理
					if(mark.length() == 0) result.append('`');
					else {
						// parts[0] is the field name and the remaining parts become formats
						// applied left to right.
						String[] parts = mark.toString().split("@");
						String fmts[] = new String[parts.length - 1];
						if (fmts.length > 0) System.arraycopy(parts, 1, fmts, 0, fmts.length);
						if(parts.length == 0) {
							throw new Exception("替换标记语法错误！");
						}
						String name = parts[0];
						
						boolean needSurround = name.startsWith("%");
						
						if(needSurround) {
							name = name.substring(1);
						}
						
						if(needSurround) result.append(prefix);
						Object value = li.get(name);
						String s = object2String(value);
						for(String fmt : fmts) {
							try {
								// An integer format truncates the current string; other text goes
								// to the object overload, which sees a Date only for the first
								// format because value is then replaced by the string.
								int intFmt = Integer.parseInt(fmt);
								s = formatNormal(s, intFmt);
							} catch(Exception ex) {
								s = formatNormal(value, fmt, li);
							}
							value = s;
						}
						result.append(s);
						if(needSurround) result.append(suffix);
					}
				} else {
					mark.setLength(0);
				}
			} else if(markStartted) mark.append(chars[i]);
			else result.append(chars[i]);
		}
		// A mark left open at the end of the pattern is an error rather than silently dropped.
		if(markStartted) {
			throw new Exception("替换标记在模板结束前必须闭合！");
		}
		return result.toString();
	}
	
	private static String object2String(Object o) {
		if(o == null) return "";
		return o.toString();
	}
	
	private static String formatNormal(
			Object value, String format, ListItem li) {
		if(Date.class.isInstance(value)) {
			SimpleDateFormat smf = new SimpleDateFormat(format);
			return smf.format(value);
		} else {
			if("-c".equalsIgnoreCase(format)) {
				//`ID@-c`
				return String.format("<input type='checkbox' id='%1$s' value='%1$s' name='_table'/>", escapeAttribute(toString(value)));
			} else if("-r".equalsIgnoreCase(format)) {
				//`ID@-r`
				return String.format("<input type='radio' id='%1$s' value='%1$s' name='_table'/>", escapeAttribute(toString(value)));
			} else if("-rtag".equalsIgnoreCase(format)) {
				//先删除原有的标签
				return removeTag(toString(value));
			} else if("-re".equalsIgnoreCase(format)) {
				// 多项更新的错误信息
				String temp = li.getParent().getOpResult().multiErrors.get(value);
				return temp == null ? "" : temp;
			}
			// Unrecognised formats leave the value as its string form.
			return toString(value);
		}
	}
	
	private static String removeTag(String origin) {
		// Removes each span from < to the nearest > with no angle bracket between them, so "<font
		// < d>x" becomes "<font x".
		return origin.replaceAll("<[^<>]*>", "");
	}
	
	private static String escapeAttribute(String s) {
		// Escapes the five characters that would break a quoted HTML attribute.
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (char c : s.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private static String formatNormal(Object value, int format) {
		// Zero or positive widths cut plainly; a negative width such as -5 cuts to 5 columns with
		// an ellipsis.
		if(format >= 0) {
			return Left(value.toString(), format);
		} else {
			return LeftWithSuspensionPoints(value.toString(), -format);
		}
	}
	
	/*
	 * step 0:class 为 null, 添加 class 属性, 属性值设置为默认类
	 * step 1:class 为空串, 不添加class属性
	 * step 2:class 不为空串,不含 ":", 添加 class 属性, 属性值设置为 class 内容
	 * step 3:class 不为空串,含 ":", 添加 style 属性, 属性值设置为 class 内容
	 */
	public static String classString(String cssStyle, String defaultClass) {
		if(cssStyle == null) return String.format(" class='%1$s'", defaultClass);
		if(cssStyle.length() == 0) return "";
		if (cssStyle.contains(":"))
			return String.format(" style='%1$s'", cssStyle);
		return String.format(" class='%1$s'", cssStyle);
	}
	
	public static String idString(String id, String defaultId) {
		if(id == null) return String.format(" id='%1$s'", defaultId);
		if(id.length() == 0) return "";
		return String.format(" id='%1$s'", id);
	}
	
	public static String toString(Object o) {
		return toString(o, "");
	}
	
	public static String toString(Object o, String _default) {
		return o == null ? _default : (String.class.isInstance(o) ? (String)o : o.toString());
	}
	
	public static boolean isNullOrEmpty(String s) {
		return (s == null || s.length() == 0);
	}
	
	public static boolean notNullOrEmpty(String s) {
		return !isNullOrEmpty(s);
	}
	
	public static String evaluateAttribute(String attributeName, Object value, Tag tag, PageContext pc) {
		if(value == null) return null;
		if("".equals((String)value)) return "";
		try {
			// The value is evaluated as a JSTL expression; a null result becomes an empty string,
			// while an evaluation error is printed and null is returned.
			return toString(ExpressionEvaluatorManager.evaluate("dataSource", value.toString(), Object.class, tag, pc));
		} catch (JspException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void main(String[] args) {
		
		System.out.println(removeTag("<b>ddddd</b>"));
		System.out.println(removeTag("sadadsa,<br>dsadad<br>"));
		
		System.out.println(removeTag("<font < dddd>eeeeeeeeeeeeeee</font>"));
		System.out.println(removeTag("<font > dddd>eeeeeeeeeeeeeee</font>"));
	}
}
