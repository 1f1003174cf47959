/*
 * Answers a request that carries comma-separated, encoded lists of field names, expressions and
 * values. It decodes them into ValidateElement items, validates each in turn with ValidateUtil,
 * and replies ok, or error followed by the name of the first failing field. VEListValueGetter lets
 * an expression read another submitted field's value by name. Request and element counters kept on
 * the servlet feed speedText, which is printed every hundredth request.
 */
package org.zenravik.nbf.validate;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.zenravik.nbf.util.EscapeUnescape;

import java.util.Base64;

/** 验证正则表达式Servlet
 *
 */
public class ValidateServlet extends HttpServlet
{

	private static final long serialVersionUID = 1925047334134309829L;

	private static final Base64.Decoder base64d=Base64.getMimeDecoder();
	
	Date start;
	long times=0;
	long count=0;
	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException
	{
		doPost(req,resp);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException
	{
		List<ValidateElement> values=extractValidateForm(req);				
		VEListValueGetter vg=new VEListValueGetter(values);
		
		ValidateElement find=null;

		// The reply is written in GBK. The encoding is set here, before getWriter is first called,
		// which the servlet API requires for it to take effect.
		resp.setCharacterEncoding("gbk");
		
		for(ValidateElement ve:values)
		{
			if(!ValidateUtil.validate(ve.exp,ve.value,vg))
			{
				//验证失败
				find=ve;
				break;
			}
		}
		
		if(find==null)
		{
			//验证成功
			resp.getWriter().print("ok\r\n");
		}
		else
		{
			//验证失败
			resp.getWriter().printf("error\r\n%1$s\r\n",find.name);
		}
		times++;
		count+=values.size();
		
		if((times%100)==0)
		{
			System.out.println(speedText());
		}
		
		resp.flushBuffer();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#destroy()
	 */
	@Override
	public void destroy()
	{
		super.destroy();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	@Override
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		start=new Date();
	}
	
	/**统计验证速度信息
	 * @return
	 */
	public String speedText()
	{
		// start time ----- now
		long mseconds=new Date().getTime()-start.getTime();
		
		// Rates are per second since init. For example, 200 requests holding 1000 elements over
		// 4000 ms give 50 requests/s and 250 elements/s, and the last figure, their ratio, is 5
		// elements per request.
		double tSpeed=times;
		double cSpeed=count;
		
		//事务/秒
		tSpeed/=mseconds;
		tSpeed*=1000;
		
		//属性/秒
		cSpeed/=mseconds;
		cSpeed*=1000;
		
		return String.format("平均验证频率为：%1$s事务/秒；%2$s属性/秒。 事务总计：%3$s；属性总计：%4$s。事务平均规模：%5$s属性。",
				tSpeed,cSpeed,times,count,cSpeed/tSpeed);
	}
	

	/**从请求中提取验证项目集合
	 * @param req
	 * @return
	 */
	protected List<ValidateElement> extractValidateForm(HttpServletRequest req)
	{
		List<ValidateElement> r=new ArrayList<ValidateElement>();
		
		// Padding each parameter with spaces keeps empty fields that split would otherwise drop.
		// For example, ",," splits into three elements rather than none, and the spaces are
		// trimmed off below.
		String[] names=(" "+req.getParameter("name")+" ").split(",");
		String[] exps=(" "+req.getParameter("exp")+" ").split(",");
		String[] values=(" "+req.getParameter("value")+" ").split(",");
		
		
		System.out.println("names="+req.getParameter("name"));
		System.out.println("exps="+req.getParameter("exp"));
		System.out.println("values="+req.getParameter("value"));
		
		if(names==null)
			return r;
		// Shorter expression or value arrays are padded with nulls up to the name count, so a name
		// without an expression gets a null expression.
		if(exps.length<names.length)
			exps=Arrays.copyOf(exps, names.length);
		if(values.length<names.length)
			values=Arrays.copyOf(values, names.length);

		for(int i=0;i<names.length;i++)
		{
			try
			{			
				if(names[i]!=null)
					names[i]=names[i].trim();
				if(exps[i]!=null)
					exps[i]=exps[i].trim();
				if(values[i]!=null)
					values[i]=values[i].trim();
				
				// Names and expressions are MIME Base64 decoded, turned into a string with the
				// platform default charset, then URL-decoded as GBK. Values are Base64 decoded and
				// passed to EscapeUnescape.unescape. An empty field stays empty.
				if(names[i]!=null&&names[i].length()>0)
				{
					names[i]=URLDecoder.decode(new String(base64d.decode(names[i])),"GBK");
				}
	
				if(exps[i]!=null&&exps[i].length()>0)
				{
					exps[i]=URLDecoder.decode(new String(base64d.decode(exps[i])),"GBK");
				}
				
				if(values[i]!=null&&values[i].length()>0)
				{
					values[i]=EscapeUnescape.unescape(new String(base64d.decode(values[i])));
				}
				ValidateElement ve=new ValidateElement();
				ve.name=names[i];
				ve.exp=exps[i];
				ve.value=values[i];
				r.add(ve);
			}
			catch(IOException e)
			{
				// An element whose URL decoding raises an IOException, such as an unsupported
				// charset, is left out of the list.
				e.printStackTrace();
			}
		}
		return r;
	}
	/**验证项目对象
	 *
	 */
	class ValidateElement
	{
		public String name;
		public String exp;
		public String value;
	}
	
	/**验证项目集合取值器
	 *
	 */
	class VEListValueGetter implements ValueGetter
	{
		List<ValidateElement> values;
		
		public VEListValueGetter(List<ValidateElement> src)
		{
			this.values=src;
		}
		@Override
		public String get(String name)
		{
			// Names match case-insensitively and the first match wins. A name that was not
			// submitted gives null.
			String temp=name.toLowerCase();
			for(ValidateElement ve:values)
			{
				if(ve.name.toLowerCase().equals(temp))
					return ve.value;
			}
			return null;
		}
		
	}
	

	public static void main(String[] args) throws UnsupportedEncodingException
	{
		// Decodes and prints a sample URL-encoded path as UTF-8. It then runs two sample elements
		// through the same loop doPost uses, with a getter over the same list so each expression
		// can read the other field.
		String r="/accfile/%E6%B5%8B%E8%AF%952.rar";
		r=URLDecoder.decode(r,"utf8");
		System.out.println(r);
		ValidateServlet v=new ValidateServlet();
		
		List<ValidateElement> values=new ArrayList<ValidateElement>();
		
		VEListValueGetter vg=v.new VEListValueGetter(values);
		ValidateElement t=v.new ValidateElement();
		t.name="password2";
		t.exp="se(*password)";
		t.value="";
		values.add(t);
		
		t=v.new ValidateElement();
		t.name="password";
		t.exp="_null&(s(0,0)|password(6,16))";
		t.value="";
		values.add(t);
		
		for(ValidateElement ve:values)
		{
			if(!ValidateUtil.validate(ve.exp,ve.value,vg))
			{
				//验证失败
				break;
			}
		}
	}

}
