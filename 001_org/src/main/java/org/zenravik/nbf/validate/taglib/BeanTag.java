/*
 * Emits client-side validation JavaScript for a form. Nested validate tags add their elements to
 * this tag's list while the body is evaluated; then doEndTag fills in each element's missing
 * expression and message from the bean class's validation metadata, fetched through
 * ObjectInfoPool. It writes a script that replaces the form's onsubmit handler. That handler
 * builds an array with one row per element and passes it to RiverDoCheckArray.
 */
package org.zenravik.nbf.validate.taglib;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.zenravik.nbf.validate.ObjectInfo;
import org.zenravik.nbf.validate.ObjectInfoPool;
import org.zenravik.nbf.validate.annotation.Validate;

/**
 * 标签识别&lt;bean&gt;标签
 */
public class BeanTag extends TagSupport {
	private static final long serialVersionUID = -8528028482941701879L;

	String clazz;

	String form;

	String message;

	/**
	 * Set only by setClazz, so doEndTag depends on the clazz attribute having been given.
	 */
	Class<?> beanClass;

	/**
	 * Filled by nested ValidateTag instances during the body and read in doEndTag.
	 */
	List<ValidateElement> ves = new ArrayList<ValidateElement>();

	/**
	 * @return 绑定的数据实体类
	 */
	public String getClazz() {
		return clazz;
	}

	/**
	 * 设置绑定的数据实体类
	 * 
	 * @param clazz
	 * @throws ClassNotFoundException
	 */
	public void setClazz(String clazz) throws ClassNotFoundException {
		// The class is loaded when the attribute is set, so an unknown name fails at this point
		// with ClassNotFoundException and clazz is left unchanged.
		this.beanClass = Class.forName(clazz);
		this.clazz = clazz;
	}

	/**
	 * @return 当前JSP解析后数据实体类
	 */
	public Class<?> getBeanClass() {
		return beanClass;
	}

	/**
	 * @return 当前JSP中的ValidateElement对象集合
	 */
	public List<ValidateElement> getVes() {
		return ves;
	}

	/**
	 * @return 前端表单名字
	 */
	public String getForm() {
		return form;
	}

	/**
	 * 设置前端表单名字
	 * 
	 * @param form
	 */
	public void setForm(String form) {
		this.form = form;
	}

	/**
	 * @return 自定义的统一的错误信息提示
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 设置自定义的统一的错误信息提示
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
	 */
	@Override
	public int doStartTag() throws JspException {
		// Tag handlers can be reused across uses, so without this the elements from an earlier use
		// would be validated and emitted again.
		ves.clear();
		return EVAL_BODY_INCLUDE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.jsp.tagext.TagSupport#doEndTag()
	 */
	@Override
	public int doEndTag() throws JspException {
		ObjectInfo oi = ObjectInfoPool.getObjectInfo(beanClass);
		Method m = null;
		Validate v = null;
		String fname = null;
		for (ValidateElement ve : ves) { // 对生成的每个验证节点进行优化
			ObjectInfo oix = oi;
			if (ve.propertyName == null)
				ve.propertyName = ve.inputName;
			// A non-empty bean-level message replaces every element's own message, so the fallback
			// message from the bean property is never used.
			if (message != null && message.length() > 0)
				ve.message = this.message; // 如果指定了统一的message，那么直接采用
			// The name is lower-cased before it is matched against ObjectInfo names.
			String pname = ve.propertyName.toLowerCase();
			// For a two-part path such as "address.city", the getter for "address" is found,
			// lookup moves to its return type's ObjectInfo, and "city" is matched there. Paths
			// with three or more parts keep their dots and are matched as a whole.
			if (pname.contains(".")) {
				String[] ss = pname.split("\\.");
				if (ss.length == 2) {
					m = oi.properties.get(ss[0]);
					if (m == null) {
						throw new JspException(
								String.format(
										"【%1$s】域对应的属性【%2$s】的直接属性【%3$s】无法在数据实体类【%4$s】中找到！",
										ve.inputName, ve.propertyName, ss[0],
										this.clazz));
					} else { // 开始处理属性继承验证
						oix = ObjectInfoPool.getObjectInfo(m.getReturnType());
						pname = ss[1];
					}
				}
			}
			// The lookup only runs when the expression or the message is still missing. An element
			// with neither found stays unresolved, and the check below rejects it.
			if ((ve.exp == null || ve.message == null) && pname.length() > 0) { // 如果显式指定表达式的在数据实体类中不可见，也不影响
				m = null;
				for (int i = 0; i < oix.vproperties.size(); i++) {
					if (oix.names.get(i).equals(pname)) {
						m = oix.vproperties.get(i);
						v = oix.vs.get(i);
						fname = oix.fnames.get(i);
						break;
					}
				}
				if (m != null) {
					if (ve.exp == null) // 如果显式表达式未显式指定，则采用数据实体类的对应的属性的Validate信息
						ve.exp = v.exp();
					if (ve.message == null) // 如果显式错误提示信息未指定，则采用数据实体类的对应的属性的标记的NAME
						ve.message = String.format("【%1$s】的值未通过验证！", fname);
				}
			}
			// A missing message is allowed because escapeString writes null as an empty string,
			// but a missing expression stops page rendering.
			if (ve.exp == null) { // 如果仍然表达式为空，则抛出异常进行验证
				throw new JspException(String.format(
						"【%1$s】域未显式指定验证描述且在数据实体类中找不到对应的属性可以套用！", ve.inputName));
			}
		}
		try {
			JspWriter w = this.pageContext.getOut();
			int p = 0;
			w.write("<script language=\"javascript\">\r\n");
			w.write(String.format("%1$s.onsubmit=function(){\r\n", form));
			w.write(String.format("var ar = new Array(%1$s);\r\n", ves.size()));
			for (ValidateElement ve : ves) {
				// Each row holds: [0] the input name, [1] the escaped expression, [2] the field's
				// live value, [3] the escaped message, and [4] the input name again.
				w.write(String
						.format("ar[%1$s] = new Array(5);\r\nar[%1$s][0] = \"%2$s\";\r\nar[%1$s][1] = \"%3$s\";\r\nar[%1$s][2] = %6$s.value;\r\nar[%1$s][3] = \"%5$s\";\r\nar[%1$s][4] = \"%2$s\";\r\n\r\n",
								p++, ve.inputName, escapeString(ve.exp),
								form, escapeString(ve.message),
								inputHandler(form, ve.inputName)));
			}
			w.write("return RiverDoCheckArray(ar);\r\n");
			w.write("}\r\n");
			w.write("</script>\r\n");
		} catch (IOException e) {
			// A write failure is only printed, so the page may end with a partial script.
			e.printStackTrace();
		}
		return super.doEndTag();
	}

	/**
	 * 验证域ID与运行后真实的表达式的关系有有效
	 * 
	 * @param parent
	 * @param inputName
	 */
	String inputHandler(String parent, String inputName) {
		// A dotted name cannot be read as a form property path. For example, "user.name" gives
		// document.getElementById("user.name"), while "age" in form "f1" gives f1.age.
		if (inputName.contains(".")) {
			return String.format("document.getElementById(\"%1$s\")", inputName);
		} else {
			return String.format("%1$s.%2$s", parent, inputName);
		}
	}

	/**
	 * 对关键的字符采取反义，防止脚本出现编译问题
	 * 
	 * @param src
	 */
	String escapeString(String src) {
		String temp = (src == null) ? "" : src;
		// Backslashes are doubled first so that the backslashes added by the later replacements
		// are not doubled again.
		temp = temp.replace("\\", "\\\\");
		temp = temp.replace("\"", "\\\"");
		temp = temp.replace("\r", "\\r").replace("\n", "\\n");
		return temp;
	}

}
