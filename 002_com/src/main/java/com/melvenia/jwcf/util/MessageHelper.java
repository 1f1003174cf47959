/*
 * Resolves text from the "message" and "field_name" resource bundles, both loaded when the class
 * initializes. getText formats a message with MessageFormat after swapping each argument for its
 * message text or, failing that, its field name. Any lookup or format failure falls back to the
 * key itself.
 */
package com.melvenia.jwcf.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageHelper {
	
	private static ResourceBundle message = ResourceBundle.getBundle("message");
	private static ResourceBundle fieldName = ResourceBundle.getBundle("field_name");
	
	public static String getText(String msgKey, Object... args) {
		String msg = msgKey;
		try {
			msg = message.getString(msgKey);
			if(args != null && args.length > 0) {
				MessageFormat mf = new MessageFormat(msg);
				Object[] msgVals = new Object[args.length];
				for(int i = 0; i < args.length; i++) {
					msgVals[i] = args[i];
					try {
						msgVals[i] = message.getString(args[i].toString());
					} catch(Exception ex) {}
					// Field names are tried only when no message entry replaced the argument; a
					// null argument stays null.
					if(args[i] != null && msgVals[i].equals(args[i])) {
						try {
							msgVals[i] = fieldName.getString(args[i].toString());
						} catch(Exception ex) {}
					}
				}
				msg = mf.format(msgVals);
			}
		} catch(Exception ex) {
			
		}
		return msg;
	}
	
	public static String getField(String msgKey) {
		String msg = msgKey;
		try {
			msg = fieldName.getString(msgKey);
		} catch(Exception ex) {
			
		}
		return msg;
	}
}
