/*
 * Reverses the %uXXXX and %XX sequences that JavaScript escape() writes, in one left-to-right
 * pass. isHex checks both bounds and digits before any parse, so a short or malformed sequence
 * such as "%4" or "%zz" is copied through as plain text.
 */
package org.zenravik.nbf.util;

/**
 * 与JavaScript的escape()对应的反转义
 */
public class EscapeUnescape {

	/**
	 * 还原 %XX 与 %uXXXX 形式的转义字符，其余字符原样保留
	 */
	public static String unescape(String src) {
		StringBuilder sb = new StringBuilder(src.length());
		int i = 0;
		while (i < src.length()) {
			char c = src.charAt(i);
			// isHex runs before the 'u' test, and once it passes, index i+5 is inside the string,
			// so charAt(i+1) cannot overrun; for example "%u53F8" becomes char 0x53F8 and i moves
			// on by 6.
			if (c == '%' && isHex(src, i + 2, 4) && src.charAt(i + 1) == 'u') {
				sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
				i += 6;
			} else if (c == '%' && isHex(src, i + 1, 2)) {
				sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
				i += 3;
			} else {
				sb.append(c);
				i++;
			}
		}
		return sb.toString();
	}

	private static boolean isHex(String s, int start, int count) {
		// A sequence that would run past the end counts as not hex rather than throwing.
		if (start + count > s.length())
			return false;
		for (int i = start; i < start + count; i++) {
			if (Character.digit(s.charAt(i), 16) < 0)
				return false;
		}
		return true;
	}
}
