/*
 * Runs database statements at most once per tag use, and only when the request's HTTP method
 * matches the method attribute, ignoring case. One DirectDbDatasourceManager.execute call receives
 * sql first, then sqls in list order, and success means a result of zero or more. A nested tag
 * that calls isSuccess triggers the run early; otherwise doEndTag does.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.datasource.DirectDbDatasourceManager;
import com.melvenia.jwcf.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class ExecuteTag extends BodyTagSupport implements SuccessFailure{
	private static final long serialVersionUID = -9057029102873758030L;

	public List<String> sqls = new ArrayList<String>();
	private String method;
	private String sql;
	private boolean isSuccess = false;
	
	public boolean executed = false;

	/**
	 * 执行容器中或者SQL
	 */
	@Override
	public int doEndTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
		// A null method never matches, so nothing runs. Either way, executed and sqls are reset
		// afterwards for the next use of this handler.
		if(request.getMethod().equalsIgnoreCase(method)){
			if(!executed) execute();
		}
		executed = false;
		sqls.clear();
		return super.doEndTag();
	}

	@Override
	public int doStartTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
		if(request.getMethod().equalsIgnoreCase(method)){
			return EVAL_BODY_INCLUDE;
		}else{
			return SKIP_BODY;
		}
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMethod() {
		return method;
	}

	public void setSql(String sql) {
		this.sql = StrUtil.evaluateAttribute("sql", sql, this, pageContext);
	}

	public String getSql() {
		return sql;
	}

	@Override
	public boolean isSuccess() {
		if(!executed) execute();
		return isSuccess;
	}

	private synchronized void execute() {
		if(executed) return;
		executed = true;
		// sql counts only when it is non-empty: sql "A" with sqls [B, C] gives [A, B, C].
		String[] _sqls = new String[sqls.size()+(sql!=null && sql.length()>0?1:0)];
		int i = 0;
		if(sql!=null && sql.length()>0){
			_sqls[i++] = sql;
		}
		for (String s : sqls) {
			_sqls[i++] = s;
		}
		
		System.out.print("e>>");
		for (String s :_sqls) {
			System.out.print(s+",");
		}
		System.out.println();
		
		// 提交数据库生效
		isSuccess = DirectDbDatasourceManager.execute(_sqls) >= 0;
	}
}
