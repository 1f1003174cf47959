/*
 * Holds one form field for validation: the input name, the property it maps to, its validation
 * expression and the message, all set once by the constructor.
 */
package org.zenravik.nbf.validate.taglib;

/**
 * 页面中一个需要验证的表单域
 */
public class ValidateElement {
	public String inputName;

	public String propertyName;

	public String exp;

	public String message;

	public ValidateElement(String input, String property, String exp, String message) {
		this.inputName = input;
		this.propertyName = property;
		this.exp = exp;
		this.message = message;
	}
}
