/*
 * Prints a localized button or link label. The key attribute picks a message key from a fixed
 * table, and MessageHelper.getText turns that key into the text written to the page when the tag
 * ends. Keys not in the table are passed through unchanged as the message key.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.util.MessageHelper;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class ButtonNamingTag extends BodyTagSupport {
	/*
	 * 常规操作
	 */
	private final String BUTTON_ADD = "info_button_add"; // 添加
	private final String BUTTON_SUBMIT = "info_button_submit"; // 提交
	private final String BUTTON_SAVE = "info_button_save"; // 保存
	private final String BUTTON_RESET = "info_button_reset"; // 重置
	private final String BUTTON_BACK = "info_button_back";// 返回
	private final String BUTTON_CANSEL = "info_button_cansel";// 取消
	private final String BUTTON_QUERY = "info_button_query"; // 查询
	/*
	 * 审核操作
	 */
	private final String BUTTON_AUDIT_PASS = "info_audit_pass";// 审核通过
	private final String BUTTON_AUDIT_NOT_PASS = "info_audit_not_pass"; // 审核不通过
	private final String BUTTON_REPEAL_AUDIT = "info_repeal_audit";// 撤销审核
	/*
	 * 列表操作
	 */
	private final String OPT_MODIFY = "info_opt_modify"; // 修改
	private final String OPT_DELETE = "info_opt_delete"; // 删除
	/*
	 * 其它
	 */
	private final String BUTTON_CLOSE = "info_button_close"; // 关闭

	private static final long serialVersionUID = -8518880057175919820L;

	private String key;

	/**
	 * Matching is exact and case-sensitive: "edit" yields info_opt_modify, while "Edit" falls
	 * through to the last branch and is looked up as "Edit" itself. Any failure from the writer or
	 * the message lookup is rethrown as a JspException.
	 */
	public int doEndTag() throws JspException {
		try {
			JspWriter jspWriter = pageContext.getOut();
			String buttonStr = null;
			if ("save".equals(key)) {// 保存
				buttonStr = BUTTON_SAVE;
			} else if ("submit".equals(key)) { // 提交
				buttonStr = BUTTON_SUBMIT;
			} else if ("edit".equals(key)) { // 编辑、修改
				buttonStr = OPT_MODIFY;
			} else if ("delete".equals(key)) { // 删除
				buttonStr = OPT_DELETE;
			} else if ("add".equals(key)) { // 添加
				buttonStr = BUTTON_ADD;
			} else if ("reset".equals(key)) { // 重置
				buttonStr = BUTTON_RESET;
			} else if ("auditPass".equals(key)) { // 审核通过
				buttonStr = BUTTON_AUDIT_PASS;
			} else if ("auditNotPass".equals(key)) {// 审核不通过
				buttonStr = BUTTON_AUDIT_NOT_PASS;
			} else if ("canCelaudit".equals(key)) {// 撤销审核
				buttonStr = BUTTON_REPEAL_AUDIT;
			} else if ("cancel".equals(key)) {// 取消
				buttonStr = BUTTON_CANSEL;
			} else if ("back".equals(key)) {// 返回
				buttonStr = BUTTON_BACK;
			} else if ("query".equals(key)) {// 查询
				buttonStr = BUTTON_QUERY;
			} else if ("close".equals(key)) {// 关闭
				buttonStr = BUTTON_CLOSE;
			} else { // 其它
				buttonStr = key;
			}
			jspWriter.print(MessageHelper.getText(buttonStr));
		} catch (Exception e) {
			throw new JspException(e);
		}
		return super.doEndTag();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
