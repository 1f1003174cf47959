/*
 * A base action that keeps the session map and the servlet request in protected fields, as Struts
 * passes them through withSession and withServletRequest, so subclasses can use both in their
 * action methods.
 */
package org.zenravik.nbf.web;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.action.ServletRequestAware;
import org.apache.struts2.action.SessionAware;

import com.opensymphony.xwork2.ActionSupport;

/**
 * 业务Action的基类，由Struts注入会话与请求
 */
public class RiverActionSupport extends ActionSupport implements SessionAware, ServletRequestAware {

	private static final long serialVersionUID = 1L;

	protected Map<String, Object> session;

	protected HttpServletRequest request;

	@Override
	public void withSession(Map<String, Object> session) {
		// The map given is stored itself, not copied, so subclass writes go into the map Struts
		// supplied.
		this.session = session;
	}

	@Override
	public void withServletRequest(HttpServletRequest request) {
		this.request = request;
	}
}
