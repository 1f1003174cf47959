/*
 * Runs the validation for the called action and method before the action executes. A null or blank
 * result lets the invocation go on; any other message is put on the servlet request, when the
 * invocation context holds one, and the chain stops with a fixed result name.
 */
package org.zenravik.nbf.interceptor;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import javax.servlet.http.HttpServletRequest;

import org.zenravik.nbf.validate.ValidateUtil;

public class RiverInterceptor extends AbstractInterceptor
{
	private static final long serialVersionUID = 1L;

	@Override
	public String intercept(ActionInvocation invocation) throws Exception
	{
		String classname=invocation.getAction().getClass().getName();
		String r=ValidateUtil.validateObject(invocation.getAction(), invocation.getProxy().getMethod());
		
		if(r==null||r.trim().equals(""))
		{
			return invocation.invoke();
		}
		else
			{
			ActionContext ac=invocation.getInvocationContext();
			if(ac!=null){
				Object o=ac.get(org.apache.struts2.ServletActionContext.HTTP_REQUEST);
				if(o!=null)
				{
					HttpServletRequest req=(HttpServletRequest)o;					
					req.setAttribute("river_intrceptor_validate_fail", r);					
				}
			}
			return "rivererrintp";
		}
	}

}
