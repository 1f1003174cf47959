/*
 * Implements a set of string validators plus a by-name dispatcher over them. When the class loads,
 * init scans the public boolean methods by reflection. It registers each one under a lowercased
 * name with trailing underscores trimmed, and creates the shared instance. call finds the first
 * registered function that matches the requested name and argument count, and invokes it on that
 * instance. It turns nulls into empty strings and turns reflective failures into false. Each
 * validator takes the value first and its bounds as strings. The compiled patterns are instance
 * fields, so validators only work on an instance, and length and numeric range checks are
 * delegated to Length and Range.
 */
package org.zenravik.nbf.validate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 基础验证类库
 */
public class ValidateCore {
	/**
	 * Rebuilds both registry lists from getMethods, which also returns inherited public methods,
	 * so running init again replaces the registry instead of appending to it.
	 */
	public static void init() {
		functions = new ArrayList<ValidateFunction>();
		defaultFunctions = new ArrayList<String>();
		Method[] ms = ValidateCore.class.getMethods();
		for (Method m : ms) {
			if (m.getReturnType() == boolean.class) {
				// The name is lowercased before trimming, so the stored key is lowercase whatever
				// the method's case.
				String name = m.getName().toLowerCase();

				// Trims at most two trailing underscores: sql__ becomes sql_ and then sql, and sql
				// is added to defaultFunctions; a leading underscore, as in _sql, is kept.
				if (name.endsWith("_"))
					name = name.substring(0, name.length() - 1);
				if (name.endsWith("_")) {
					name = name.substring(0, name.length() - 1);
					defaultFunctions.add(name);
				}
				// Overloads with the same name produce one entry each, differing in their Method.
				functions.add(new ValidateFunction(name, m));
			}
		}
		// Created after the lists are filled; constructing it runs the instance field initializers
		// that compile every Pattern.
		instance = new ValidateCore();
	}

	/**
	 * Receiver for every reflective invoke in call; only init assigns it.
	 */
	static ValidateCore instance;

	/**
	 * Dispatches a validator by name and returns false when nothing matches or the invocation
	 * fails.
	 */
	public static boolean call(String name, String... args) {
		// Replaces nulls in place in the caller's array, because many validators call methods on v
		// directly and a null would throw inside them.
		for (int i = 0; i < args.length; i++) {
			if (args[i] == null)
				args[i] = "";
		}

		try {
			Method m = null;
			int mr = 0;
			// Stops at the first entry whose match result is non-zero. The list order comes from
			// getMethods, which returns methods in no fixed order, so if two entries both match,
			// which one runs is not fixed.
			for (ValidateFunction vf : functions) {
				mr = vf.match(name, args.length);
				if (mr != 0) {
					m = vf.method;
					break;
				}
			}
			// Only -1, 1 and 0 are handled; any other result leaves the switch and ends at the
			// final return false.
			switch (mr) {
			case -1:// 第一个参数之后的参数作为可变参数传入
				// Splits off the value and packs the rest as the varargs array, e.g. args [a.jpg,
				// jpg, png] give va [jpg, png] and the call filetype(a.jpg, va).
				String[] va = new String[args.length - 1];
				System.arraycopy(args, 1, va, 0, va.length);
				return (Boolean) m.invoke(instance, args[0], va);
			case 1:// 参数个数一致
				return (Boolean) m.invoke(instance, args);
			case 0:
				return false;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean sql__(String v){
		return !(v.contains("'") || v.contains("\"") || v.contains("--")
				|| v.contains("/*") || v.contains("//") || v.contains(";") || v
					.toLowerCase().contains(" or "));
	}
	
	/**
	 * Registered as null and listed as a default; true only for a non-null, non-empty value.
	 */
	public boolean null__(String v) {
		if (v == null || v.length() <= 0)
			return false;
		return true;
	}

	/**
	 * Always true; registered as _sql with its leading underscore kept.
	 */
	public boolean _sql(String v) {
		return true;
	}

	/**
	 * Always true; registered as _null.
	 */
	public boolean _null(String v) {
		return true;
	}
	
	/**
	 * The inverse of null__: true for null or empty.
	 */
	public boolean isnull(String v) {
		if (v == null || v.length() == 0)
			return true;
		return false;
	}

	/**
	 * Compares lexicographically, not numerically. This orders same-width, zero-padded dates
	 * correctly, such as 2009-06-01 within 2009-01-01..2009-12-31, but as strings "10" sorts
	 * before "9".
	 */
	public boolean between(String v, String from, String to) {
		if (v.compareTo(from) >= 0 && v.compareTo(to) <= 0)
			return true;
		return false;
	}

	/**
	 * 司马迁 =6
	 * 1233.4564 =9
	 * @doc true
	 */
	public boolean length(String v, String min, String max) {
		// Both bounds are judged by Length with the value as second argument, and both must hold.
		if (Length.longThan(min, v) && Length.shortThan(max, v))
			return true;
		return false;
	}
	/**
	 * Letters, digits, underscore and the CJK unified ideograph range; matches() needs the whole
	 * string, and + rejects an empty value.
	 */
	Pattern p_name = Pattern.compile("[a-zA-Z0-9_\u4e00-\u9fa5]+");
	/**
	 * 名称：字母、数字、下划线或汉字
	 */	
	public boolean name(String v, String min, String max){
		// Length is only consulted once the pattern matches the whole value.
		if(p_name.matcher(v).matches() && Length.longThan(min, v) && Length.shortThan(max, v))
			return true;
		return false;
	}	
	
	/**
	 * 名称：字母、数字、下划线或汉字，不限最小长度
	 */	
	public boolean name(String v, String max){
		// Delegates with an empty min string.
		return name(v, "", max);
	}	
	

	/**
	 * The ASCII-only subset of p_name, so any Chinese character fails.
	 */
	Pattern p_ename = Pattern.compile("[a-zA-Z0-9_]+");
	/**
	 * 英文名：字母、数字或下划线
	 */	
	public boolean ename(String v, String min, String max){
		if(p_ename.matcher(v).matches() && Length.longThan(min, v) && Length.shortThan(max, v))
			return true;
		return false;
	}	
	
	/**
	 * 英文名：字母、数字或下划线，不限最小长度
	 */	
	public boolean ename(String v, String max){
		return ename(v, "", max);
	}
	/**
	 * Includes the middle dot U+00B7, so a transliterated name such as 阿里·汉 passes the pattern.
	 */
	Pattern p_cname = Pattern.compile("[\u4e00-\u9fa5\u00b7]+");
	
	/**
	 * 中文名：汉字或间隔号
	 */	
	public boolean cname(String v, String min, String max){
		if(p_cname.matcher(v).matches() && Length.longThan(min, v) && Length.shortThan(max, v))
			return true;
		return false;
	}	
	
	/**
	 * 中文名：汉字或间隔号，不限最小长度
	 */	
	public boolean cname(String v, String max){
		return cname(v, "", max);
	}	
	
	Pattern p_email = Pattern
			.compile("[a-zA-Z0-9_]+@[a-zA-Z0-9_]+(\\.[a-zA-Z0-9_]+)+");
	/**
	 * a@b.com = 32
	 * @doc true
	 */
	public boolean email(String v, String max) {
		boolean r = p_email.matcher(v).matches() && Length.shortThan(max, v);
		// Writes every check to standard output, whether it comes through call or a direct call.
		System.out.printf("eamil:%1$s,%2$s=%3$s.\r\n", v, max, r);
		return r;
	}

	Pattern p_url = Pattern.compile("[a-zA-Z]+://[^\\s]+");
	/**
	 * http://www.deddf.com = 32
	 * ftp://deddf.com = 15
	 * @doc true
	 */
	public boolean url(String v, String max) {
		if (p_url.matcher(v).matches() && Length.shortThan(max, v))
			return true;
		return false;
	}

	/**
	 * 13911223344 = 12
	 * 022-88776655 = 12
	 * 多个号码通过逗号隔开
	 * 022-88776655,13911223344
	 * @doc
	 * maxn：最大号码个数
	 */
	public boolean p(String v, String maxl, String maxn) {
		// split drops trailing empty strings, so "," yields zero parts and is rejected. Three
		// numbers with maxn 2 exceed the count, and a non-numeric maxn makes parseInt throw.
		String[] ps = v.split(",");
		if ((ps.length ) <= 0 || (ps.length) > Integer.parseInt(maxn))
			return false;
		// The length limit applies to the whole string, commas included, not to each number.
		if (!Length.shortThan(maxl, v))
			return false;
		for (String p : ps) {
			// Each part must be a landline with area code or an 11-digit mobile number.
			if (!(p_fp.matcher(p).matches() || p_mp.matcher(p).matches()))
				return false;
		}
		return true;
	}

	/**
	 * 13911223344 = 14
	 * 022-88776655 = 14
	 * 13911223344,022-88776655 = 32
	 * @doc
	 * 默认maxn = 1
	 */
	public boolean p(String v, String maxl) {
		// A maxn of 1 allows only a single number, so any comma-separated list fails the count
		// check.
		return p(v, maxl, "1");
	}
	
	/**
	 * 13911223344 = 14
	 * 022-88776655 = 14
	 * 13911223344,022-88776655 = 32
	 * @doc
	 * maxn：最大号码个数
	 */
	public boolean freep(String v, String maxl, String maxn) {
		// Same flow as p, but landlines may omit the area code because p_ffp is used.
		String[] ps = v.split(",");
		if ((ps.length ) <= 0 || (ps.length) > Integer.parseInt(maxn))
			return false;
		if (!Length.shortThan(maxl, v))
			return false;
		for (String p : ps) {
			if (!(p_ffp.matcher(p).matches() || p_mp.matcher(p).matches()))
				return false;
		}
		return true;
	}

	/**
	 * 13911223344 = 14
	 * 022-88776655 = 14
	 * 13911223344,022-88776655 = 32
	 * @doc
	 * 默认maxn = 1
	 */
	public boolean freep(String v, String maxl) {
		return freep(v, maxl, "1");
	}	
	
	/**
	 * Needs an area code of 0 followed by a non-zero digit and a dash, then a 7 or 8 digit number
	 * not starting with 0, then an optional -extension. 029-85550123-1236 matches; 029-855501 has
	 * only six digits and fails.
	 */
	Pattern p_fp = Pattern
			.compile("(0[1-9]{1}[0-9]*-){1}[1-9]{1}[0-9]{6,7}(-[0-9]+){0,1}");
	/**
	 * 022-88776655 = 32
	 * @doc
	 * maxn：最大号码个数
	 */
	public boolean fp(String v, String maxl, String maxn) {
		String[] ps = v.split(",");
		if ((ps.length) <= 0 || (ps.length) > Integer.parseInt(maxn))
			return false;
		if (!Length.shortThan(maxl, v))
			return false;
		for (String p : ps) {
			if (!p_fp.matcher(p).matches())
				return false;
		}
		return true;
	}
	
	/**
	 * Same as p_fp with the area code group optional, so 85550123 alone matches.
	 */
	Pattern p_ffp = Pattern
			.compile("(0[1-9]{1}[0-9]*-){0,1}[1-9]{1}[0-9]{6,7}(-[0-9]+){0,1}");	
	/**
	 * 88776655 = 13
	 * 022-88776655 = 32
	 * 022-88776655,88550011 = 32
	 * @doc
	 * maxn：最大号码个数
	 */
	public boolean ffp(String v, String maxl, String maxn) {
		String[] ps = v.split(",");
		if ((ps.length) <= 0 || (ps.length) > Integer.parseInt(maxn))
			return false;
		if (!Length.shortThan(maxl, v))
			return false;
		for (String p : ps) {
			if (!p_ffp.matcher(p).matches())
				return false;
		}
		return true;
	}	
	/**
	 * 022-88776655 = 32
	 * @doc
	 * 默认maxn= 1
	 */
	public boolean fp(String v, String maxl) {
		return fp(v, maxl, "1");
	}
	/**
	 * 88776655 = 13
	 * 022-88776655 = 32
	 * @doc
	 * 默认maxn= 1
	 */	
	public boolean ffp(String v, String maxl) {
		return ffp(v, maxl, "1");
	}	

	/**
	 * Exactly 11 digits starting with 1; 23911223344 and the 9-digit 139112233 fail.
	 */
	Pattern p_mp = Pattern.compile("1[0-9]{10}");
	/**
	 * 13911223344 = 11
	 * 13911223344,15933221155 = 22
	 * @doc
	 * maxn：最大号码个数
	 */
	public boolean mp(String v, String maxl, String maxn) {
		String[] ps = v.split(",");
		if ((ps.length) <= 0 || (ps.length) > Integer.parseInt(maxn))
			return false;
		if (!Length.shortThan(maxl, v))
			return false;
		for (String p : ps) {
			if (!p_mp.matcher(p).matches())
				return false;
		}
		return true;
	}
	
	/**
	 * 13911223344 = 11
	 * @doc
	 * 默认maxn = 1
	 */
	public boolean mp(String v, String maxl) {
		return mp(v, maxl, "1");
	}
	
	/**
	 * Exactly six digits, so 71005 fails.
	 */
	Pattern p_pc = Pattern.compile("[0-9]{6}");
	/**
	 * 710053 = 6
	 * @doc
	 */
	public boolean pc(String v) {
		return p_pc.matcher(v).matches();
	}

	/**
	 * Either 14 digits or 17 digits, plus a final digit or x/X, giving 15 or 18 characters; a
	 * 20-digit value fails both.
	 */
	Pattern p_idc = Pattern.compile("([0-9]{14}[0-9xX]{1})|([0-9]{17}[0-9xX]{1})");
	/**
	 * 身份证号：15位或18位，末位可为x
	 */
	public boolean idc(String v) {
		return p_idc.matcher(v).matches();
	}

	/**
	 * The * quantifier accepts empty text, so an empty value depends only on the length bounds.
	 */
	Pattern p_code = Pattern.compile("[a-zA-Z0-9]*");
	
	/**
	 * 商品编号：数字或字母
	 * @doc
	 */
	public boolean code(String v, String min, String max) {
		// The pattern is tested only after both length bounds pass.
		if(Length.longThan(min, v) && Length.shortThan(max, v))
			return p_code.matcher(v).matches();
		return false;
	}	
	
	/**
	 * 商品编号：数字或字母
	 * @doc
	 */
	public boolean code(String v, String max) {
		return code(v, "", max);
	}
	
	Pattern p_password = Pattern.compile(".*");
	/**
	 * 123456" = 6
	 * @doc
	 * 密码
	 */
	public boolean password(String v, String min, String max) {
		// Only length is checked, so any characters, spaces and Chinese included, are accepted.
		if(Length.longThan(min, v) && Length.shortThan(max, v))
			return true;
		return false;
	}
	
	/**
	 * 123456" = max
	 * @doc
	 * 密码
	 */
	public boolean password(String v, String max) {
		return password(v,"", max);
	}

	Pattern p_date = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
	/**
	 * year-month-day
	 * 2009-01-01
	 * @doc
	 * 
	 */
	public boolean date(String v) {
		// The pattern guarantees four, two and two digits, so the later parseInt calls cannot
		// throw.
		if (!p_date.matcher(v).matches())
			return false;
		
		String[] ss = v.split("-");
		if (ss.length != 3)
			return false;
		int i1 = Integer.parseInt(ss[0]);
		// Calendar months are zero-based, so 01 becomes 0.
		int i2 = Integer.parseInt(ss[1])-1;
		int i3 = Integer.parseInt(ss[2]);
		Calendar c = Calendar.getInstance();
		// Lenient mode rolls out-of-range fields over instead of throwing, e.g. 2009-02-30 becomes
		// March 2. The read-back fields then differ from the input and the date is rejected, and
		// month 13 or 00 fails the same way.
		c.setLenient(true);
		c.set(i1, i2, i3);
		
		int i1x = c.get(Calendar.YEAR);
		int i2x = c.get(Calendar.MONTH);
		int i3x = c.get(Calendar.DAY_OF_MONTH);
		
		// Accepts only when year, month and day all survive the round trip unchanged.
		if(i1x==i1 && i2x==i2 && i3x ==i3)
			return true;
		else
			return false;
	}
	
	Pattern p_time = Pattern.compile("[0-9]{2}:[0-9]{2}:[0-9]{2}");
	/**
	 * hour:minute:second
	 * 12:01:05
	 * @doc
	 * 
	 */
	public boolean time(String v) {
		if (!p_time.matcher(v).matches())
			return false;
		
		String[] ss = v.split(":");
		if (ss.length != 3)
			return false;
		int i1 = Integer.parseInt(ss[0]);
		int i2 = Integer.parseInt(ss[1]);
		int i3 = Integer.parseInt(ss[2]);
		Calendar c = Calendar.getInstance();
		c.setLenient(true);
		// Uses a fixed date only to carry the time fields. 24:00:00 rolls to hour 0 of the next
		// day and 12:60:00 to 13:00, so both fail the comparison below.
		c.set(2000, 0, 1,  i1, i2, i3);
		
		int i1x = c.get(Calendar.HOUR_OF_DAY);
		int i2x = c.get(Calendar.MINUTE);
		int i3x = c.get(Calendar.SECOND);
		
		if(i1x==i1 && i2x==i2 && i3x ==i3)
			return true;
		else
			return false;
	}	
	
	/**
	 * 2009-01-01 12:00:00
	 * @doc
	 * 
	 */
	public boolean datetime(String v) {
		// Splits on single spaces and needs exactly two parts; a double space yields an empty
		// middle part and a count of three.
		String[] ss = v.split(" ");
		if (ss.length == 2 && date(ss[0]) && time(ss[1]) )
			return true;
		return false;
	}	

	/**
	 * 验证值是否是一个字符,如：'a'
	 * c=1
	 * @doc
	 * 
	 */
	public boolean c(String v) {
		// Length counts UTF-16 units, so 您 passes and an empty string fails.
		if (v.length() == 1)
			return true;		
		return false;
	}

	/**
	 * 验证值是否是一个汉字(注：字符个数，不是字节长度),如：'汉'
	 * cw=1
	 * @doc
	 * 
	 */	
	public boolean cw(String v) {
		// Accepts one UTF-16 unit above 255; a character outside the basic plane has length 2 and
		// fails.
		if (v.length() == 1 && (v.toCharArray()[0] > 255 || v.toCharArray()[0] < 0 ))
			return true;		
		return false;
	}	

	/**
	 * 验证值是否是ansi编码的一个字符,如：'A'
	 * cb=1
	 * @doc
	 * 
	 */	
	public boolean cb(String v) {
		// Accepts one unit in 0..255, so f passes and 您 fails.
		if (v.length() == 1 && v.toCharArray()[0] >= 0 && v.toCharArray()[0]<= 255)
			return true;		
		return false;
	}	
	/**
	 * 验证一个文本长度,如abcd=max 12个字符
	 * s=32
	 * 
	 * @doc
	 * 
	 */
	public boolean s(String v, String min, String max) {
		// Alias of length with the same bounds.
		return length(v, min, max);
	}
	
	public boolean s(String v, String max) {
		return s(v,"", max);
	}	
	

	/**
	 * The full-width digits and Latin letters.
	 */
	String wide_ad = "０１２３４５６７８９ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ";
	/**
	 * Declared after wide_ad because instance fields initialize in textual order; placed earlier,
	 * it would read a null string.
	 */
	char[] wide_ad_chars = wide_ad.toCharArray();
	/**
	 * 不允许全角数字和全角字母：０１２３４５６７８９ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ
	 * 空值通过
	 * @doc
	 */
	public boolean nowidead(String v) {
		// Null and empty values pass here, unlike most validators.
		if (v == null
				|| v.length() == 0) return true;
		for(char c: wide_ad_chars){
			// Any single full-width character makes the check fail, e.g. ａbc is rejected.
			if(v.contains(c+""))
				return false;
		}
		return true;
	}

	/**
	 * Digits only, with no sign or point, so -1 and 123.456 fail before Range is consulted.
	 */
	Pattern p_i = Pattern.compile("[0-9]+");
	
	/**
	 * 整数范围验证
	 * i=*,1,100
	 * @doc
	 */	
	public boolean i(String v, String min, String max) {
		if(p_i.matcher(v).matches())
			return Range.inRange(v, min, max);
		else
			return false;
	}

	/**
	 * A fraction needs at least one digit after the point, so 1. fails.
	 */
	Pattern p_f = Pattern.compile("[0-9]+(\\.[0-9]+){0,1}");
	
	/**
	 * 范围验证
	 * @doc
	 * 
	 * 
	 */	
	public boolean f(String v, String min, String max) {
		if(p_f.matcher(v).matches())
			return Range.inRange(v, min, max);
		else
			return false;
	}	
	

	/**
	 * At most two fraction digits and even none, so 1. and 123.09 pass and 123.096 fails.
	 */
	Pattern p_d = Pattern.compile("[0-9]+(\\.[0-9]{0,2}){0,1}");	
	
	/**
	 * 最多两位小数的数值范围验证
	 * d,0,10000
	 * @doc
	 */		
	public boolean d(String v, String min, String max) {
		if(p_d.matcher(v).matches())
			return Range.inRange(v, min, max);
		else
			return false;
	}	

	/**
	 * Case-sensitive suffix test on a dot plus each extension, so a.JPG fails against jpg; with no
	 * extensions the result is false.
	 */
	public boolean filetype(String v, String... exts) {
		if (v == null)
			return false;
		for (String ext : exts) {
			if (v.endsWith("." + ext))
				return true;
		}
		return false;
	}

	/*
	 * 比较
	 */
	public boolean lt(String v, String compareTo) {
		// Non-numeric input makes parseDouble throw; through call this ends as false.
		if (Double.parseDouble(v) < Double.parseDouble(compareTo))
			return true;
		return false;
	}

	public boolean gt(String v, String compareTo) {
		if (Double.parseDouble(v) > Double.parseDouble(compareTo))
			return true;
		return false;
	}

	public boolean le(String v, String compareTo) {
		// Defined as not greater, so equal values give true.
		return !gt(v, compareTo);
	}

	public boolean ge(String v, String compareTo) {
		return !lt(v, compareTo);
	}

	public boolean e(String v, String compareTo) {
		// Numeric equality, so 1 and 1.0 are equal, as main checks through call.
		if (Double.parseDouble(v) == Double.parseDouble(compareTo))
			return true;
		return false;
	}

	public boolean ne(String v, String compareTo) {
		return !e(v, compareTo);
	}

	// 字符串比较
	public boolean slt(String v, String compareTo) {
		// Lexicographic by UTF-16 code units, so a1 sorts before a2 and "10" before "9".
		if (v.compareTo(compareTo) < 0)
			return true;
		return false;
	}

	public boolean sgt(String v, String compareTo) {
		if (v.compareTo(compareTo) > 0)
			return true;
		return false;
	}

	public boolean sle(String v, String compareTo) {
		return !sgt(v, compareTo);
	}

	public boolean sge(String v, String compareTo) {
		return !slt(v, compareTo);
	}

	public boolean se(String v, String compareTo) {
		// Exact text equality, so 1 and 1.0 differ here.
		return v.equals(compareTo);
	}

	public boolean sne(String v, String compareTo) {
		return !se(v, compareTo);
	}

	// 某值是否存在多个值中
	public boolean vin(String v, String... vs) {
		// Compares as doubles, so 1 matches 1.0 but not 11; any non-numeric entry throws.
		double vd = Double.parseDouble(v);
		for (int i = 0; i < vs.length; i++) {
			if (Double.parseDouble(vs[i]) == vd)
				return true;
		}
		return false;
	}

	public boolean sin(String v, String... ss) {
		// Case-insensitive membership via sin_.
		return sin_(v, false, ss);
	}
	public boolean sincc(String v, String... ss){
		return sin_(v, true, ss);
	}
	
	/**
	 * Not public, so init's getMethods scan leaves it out of the registry. When careCase is false
	 * it lowercases v and overwrites every entry of ss in place, changing the caller's array.
	 */
	static boolean sin_(String v, boolean careCase, String[] ss) {
		if(!careCase){
			v = v.toLowerCase();
			for (int i = 0; i < ss.length; i++) {
				ss[i] = ss[i].toLowerCase();
			}
		}
		for (int i = 0; i < ss.length; i++) {
			if (ss[i].equals(v))
				return true;
		}
		return false;
	}
	/**
	 * Filled by init and scanned in order by call.
	 */
	public static List<ValidateFunction> functions;
	/**
	 * Holds the names that had two trailing underscores, currently sql and null.
	 */
	public static List<String> defaultFunctions;

	static {
		// Static initializers run in textual order. functions, defaultFunctions and instance have
		// no initializers of their own, so nothing overwrites what init assigns, and call works as
		// soon as the class is loaded.
		init();
	}

	/**
	 * Prints a running number and a result per check; a check wrapped in ! prints true when the
	 * validator rejects its input.
	 */
	public static void main(String[] args) {

		int p = 0;

		System.out.printf(
				"%1$s\t %2$s\r\n",
				++p,
				instance.email("a@b.com", ""));
		
		// The same email check as above, routed through call with two arguments.
		System.out.printf(
				"%1$s\t %2$s\r\n",
				++p,
				call("email", "a@b.com", ""));
		
		System.out.printf(
				"%1$s\t %2$s\r\n",
				++p,
				call("email", "1@b.com", ""));

		System.out.printf(
				"%1$s\t %2$s\r\n",
				++p,
				call("email", "a@1.com", ""));

		System.out.printf(
				"%1$s\t %2$s\r\n",
				++p,
				instance.between("2009-06-01", "2009-01-01", "2009-12-31"));

		System.out.printf(
				"%1$s\t %2$s\r\n",
				++p,
				!instance.between("2008-06-01", "2009-01-01", "2009-12-31"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.c("f"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.c("您"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.c(""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.c("cv"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.cb("f"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cb("您"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cb(""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cb("cv"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.cw("您"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cw("f"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cw(""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cw("cv"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.cname("张三", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.cname("司徒光明", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cname("tom", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cname("", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.cname("耶律阿保机", "2", "4"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.ename("tom", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.ename("sun1", "2", "4"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.ename("张三", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.ename("", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.ename("耶律阿保机", "2", "4"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.name("tom", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.name("张三", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.name("", "2", "4"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.name("耶律阿保机", "2", "4"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.code("12345abc", "", "16"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.code("12345abc你", "", "16"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.d("123.09", "", "10000"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.d("123.096", "", "10000"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.d("123", "", "10000"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.d("123456", "", "10000"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.date("2009-01-01"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.date("2009-1-1"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.date("2009-01-01 12:00:00"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.date("asdsafa"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.time("12:01:05"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.time("12:1:5"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.time("2009-01-01 12:00:00"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.time("asdsafa"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.email("abc123@def.com", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.email("abc123def.com", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.email("abc123@def", "32"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.f("123.456", "", ""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.f("123.456", "", "100"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.f("123asda", "", ""));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.fp("029-85550123", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.fp("85550123", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.fp("029-85550123-1236", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.fp("029-855501", "32"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.ffp("029-85550123", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.ffp("85550123", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.ffp("029-85550123-1236", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.ffp("029-855501", "32"));		
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.mp("13911223344", "32", "2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.mp("23911223344", "32", "2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.mp("13911223344,15933221155", "32", "2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.mp("139112233", "32", "2"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.p("13911223344,022-65550144", "32", "2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.p("13911223344,88776655,77665544", "32", "2"));		
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.i("123", "", ""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.i("123.456", "", ""));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.idc("123456789012345"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.idc("12345678901234567X"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.idc("12345678901234567s"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.idc("12345678901234567890"));		
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.length("12345", "3", "12"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.length("ab", "3", "12"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.s("12345", "3", "12"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.s("ab", "3", "12"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.null__("12345"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.null__(""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.null__(null));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.password("12345abc!@#$` -=/", "32"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.password("汉字12345abc!@#$` -=/", "32"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.pc("710053"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.pc("71005"));

		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.url("http://www.deddf.com/index", ""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.url("ftp://www.deddf.com/index", ""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.url("http:www.deddf.com/index", ""));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.sin("A1","a1","b2","c3"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.sin("A1","a1x","b2","c3"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.sincc("a1","a1","b2","c3"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.sincc("a1","A1","b2","c3"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, instance.vin("1","1","2","3"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.vin("1","11","2","3"));
		

		// Through call, e parses both values as doubles, so 1 equals 1.0.
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("e","1","1.0"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("e","1","1.2"));		
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("ne","1","1.2"));			
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("se","1","1"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("se","1","1.0"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("sne","1","1.0"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("lt","1","2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("gt","1","2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("le","1","2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("ge","1","2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("slt","a1","a2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("sgt","a1","a2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("sle","a1","a2"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("sge","a1","a2"));		
	
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("email","111@",""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("email","111@qq.",""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("email","111@qq",""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("email",".","100"));
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("email","111@qq.com",""));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("password","sdfery4336",""));
		// Four arguments select the three-parameter password overload by argument count.
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("password","123456\"","6","16"));
		
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("cname","张强","2",""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, call("cname","阿里·汉","2",""));
		System.out.printf("%1$s\t %2$s\r\n", ++p, !call("cname","李","2",""));
		
		// The nine-digit number 855501230 exceeds p_fp's 7 or 8 digits, so fp rejects the value.
		System.out.printf("%1$s\t %2$s\r\n", ++p, !instance.fp("0292-855501230", "32"));
	}

}
