/*
 * Holds the outcome of one submitted operation and keeps it on the servlet request under a fixed
 * attribute key, so code running later in the same request can find it. getInstance creates and
 * stores an instance only when none is there. The static insert helpers go through getInstance, so
 * they fill the object that is stored at that moment. alertJs turns the held outcome into a script
 * that alerts one message.
 */
package org.zenravik.nbf.oputil;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/** 提交动作结果说明类
 *
 */
public class OpResult
{
		/**特别注意的存储于request的键名
		 */
		public static final String REQUEST_KEY="_$$_river_OpResult";
		
		/**是否提交成功
		 */
		public boolean isSuccess;
		
		/**提交携带的异常
		 */
		public Exception exception;
		
		/**导致提交失败的多重错误（不包括验证错误和提交异常）
		 */
		public HashMap<String , String> multiErrors=new HashMap<String, String>();
		
		/**验证失败的验证名此及错误说明
		 */
		public HashMap<String , String> validateErrors=new HashMap<String, String>();
		
		/**提交的说明消息文本
		 */
		public String friendlyResultMsg;
	
		/**将当前对象保存到request 
		 * @param request
		 */
		public void store(HttpServletRequest request)
		{
			request.setAttribute(REQUEST_KEY, this);
		}
		
		/**从request加载提交结果类实例
		 * @param request
		 * @return
		 */
		public static OpResult getInstance(HttpServletRequest request)
		{
			OpResult r=(OpResult)request.getAttribute(REQUEST_KEY);
			if(r==null)
			{
				r=new OpResult();
				r.store(request);
			}
			return r;
		}
		
		/**插入一个多重错误
		 * @param id
		 * @param errorMsg
		 * @param request
		 */
		public static void insertMultiError(String id,String errorMsg, HttpServletRequest request)
		{
			getInstance(request).insertMultiError(id, errorMsg);
		}
		
		/**插入一个验证错误
		 * @param id
		 * @param errorMsg
		 * @param request
		 */
		public static void insertValidateError(String id,String errorMsg, HttpServletRequest request)
		{
			getInstance(request).insertValidateError(id, errorMsg);
		}
		
		/**清空request中当前保存的提交结果类重建实例
		 * @param request
		 */
		public static void clear(HttpServletRequest request)
		{
			// Any stored instance is dropped and a new empty one is stored, so code still holding
			// the old instance no longer writes to the one getInstance returns.
			OpResult r=(OpResult)request.getAttribute(REQUEST_KEY);
			if(r!=null)
				request.removeAttribute(REQUEST_KEY);
			new OpResult().store(request);
		}
	
		/**插入一个多重错误
		 * @param id
		 * @param errorMsg
		 */
		public void insertMultiError(String id,String errorMsg)
		{
			this.multiErrors.put(id, errorMsg);
		}
		
		/**插入一个验证错误
		 * @param id
		 * @param errorMsg
		 */
		public void insertValidateError(String id,String errorMsg)
		{
			this.validateErrors.put(id, errorMsg);
		}
		
		/**转义为可安全放入js单引号字符串的文本
		 * @param s
		 * @return
		 */
		private static String jsEscape(String s)
		{
			// A null message becomes the four letters null inside the quotes. As examples, it's
			// becomes it\'s and a line break becomes the two characters \n. The character '<'
			// becomes \x3c, so message text containing </script> does not end the script element.
			if(s==null)
				return "null";
			StringBuilder sb=new StringBuilder();
			for(int i=0;i<s.length();i++)
			{
				char c=s.charAt(i);
				switch(c)
				{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\r': sb.append("\\r"); break;
				case '\n': sb.append("\\n"); break;
				case '<': sb.append("\\x3c"); break;
				default: sb.append(c);
				}
			}
			return sb.toString();
		}
		
		/**返回结果js代码
		 * @return
		 */
		public String alertJs()
		{
			// Only the first item that is set is shown, checked in the order friendly message,
			// exception, multiple errors, validation errors, so a friendly message hides all
			// errors. Each error map is joined as one key:message line per entry, in HashMap
			// order. With none of these set the result is an empty string, even when isSuccess is
			// true.
			if(friendlyResultMsg!=null)
				return String.format("<script language=javascript>alert('%1$s');</script>", jsEscape(friendlyResultMsg));
			else if(exception!=null)
				return String.format("<script language=javascript>alert('异常：%1$s');</script>", jsEscape(exception.getMessage()));
			else if(multiErrors.size()>0)
			{
				StringBuilder sb=new StringBuilder();
				for(Map.Entry<String, String> e:multiErrors.entrySet())
				{
					sb.append(String.format("%1$s:%2$s\r\n",e.getKey(),e.getValue()));
				}
				return String.format("<script language=javascript>alert('操作未完成：\\r\\n%1$s');</script>", jsEscape(sb.toString()));
			}
			else if(validateErrors.size()>0)
			{
				StringBuilder sb=new StringBuilder();
				for(Map.Entry<String, String> e:validateErrors.entrySet())
				{
					sb.append(String.format("%1$s:%2$s\r\n",e.getKey(),e.getValue()));
				}
				return String.format("<script language=javascript>alert('验证未通过：\\r\\n%1$s');</script>", jsEscape(sb.toString()));
			}
			return "";
		}
		
		/**清空当前实例
		 */
		public void clear()
		{
			isSuccess=false;
			exception=null;
			friendlyResultMsg=null;
			multiErrors.clear();
			validateErrors.clear();
		}
}
