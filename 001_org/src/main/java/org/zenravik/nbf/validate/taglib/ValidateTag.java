/*
 * Handles one nested validate tag. At its end it packages the input name, property name,
 * expression attribute and body text into a ValidateElement and adds it to the enclosing bean
 * tag's list, where BeanTag.doEndTag resolves and emits it.
 */
package org.zenravik.nbf.validate.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * 标签识别&lt;validate&gt;标签
 * 
 */
public class ValidateTag extends BodyTagSupport {

	private static final long serialVersionUID = 4344679017269234763L;

	private String input;

	private String property;

	private String exp;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.jsp.tagext.BodyTagSupport#doEndTag()
	 */
	@Override
	public int doEndTag() throws JspException {
		// The body text is null when the tag has no body content.
		String s = bodyContent == null ? null : bodyContent.getString();
		// Only the direct parent is checked, so a validate tag wrapped in any other tag inside
		// bean is rejected.
		BeanTag bean = (this.getParent() instanceof BeanTag) ? (BeanTag) this.getParent() : null;
		if (bean == null)
			throw new JspException("此标签必须嵌套在bean标签中使用！");
		bean.getVes().add(new ValidateElement(input, property, exp, s));
		return super.doEndTag();
	}

	/**
	 * @return 前端验证字段名字
	 */
	public String getInput() {
		return input;
	}

	/**
	 * 设置前端验证字段名字
	 * 
	 * @param prop
	 */
	public void setInput(String prop) {
		this.input = prop;
	}

	/**
	 * @return 数据实体类属性名字
	 */
	public String getProperty() {
		return property;
	}

	/**
	 * 设置数据实体类属性名字
	 * 
	 * @param v
	 */
	public void setProperty(String v) {
		this.property = v;
	}

	/**
	 * @return 前端验证的正则表达式
	 */
	public String getExp() {
		return exp;
	}

	/**
	 * 设置前端验证的正则表达式
	 * 
	 * @param exp
	 */
	public void setExp(String exp) {
		this.exp = exp;
	}
}
