/*
 * Renders a dynamic address into a file in the web application's root and records the mapping.
 * http and https addresses are fetched through retrieve. Any other address is run as an
 * in-application path through a RequestDispatcher include, with its output captured in memory. The
 * stored static name is reused unless none exists or fr is true.
 */
package com.melvenia.static_page.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The process of creating static pages.
 *
 * 
 */
public class StaticPageBuilder {
	public static String buildStaticPage(String dLink, HttpServletRequest request,
			HttpServletResponse response, HttpServlet servlet) throws ServletException, IOException {
		String forceRename = request.getParameter("fr");
		String name = LinkConverter.dynamicToStatic(dLink);
		if("true".equals(forceRename) || name ==null)
			name = Long.toHexString(new Date().getTime()) + ".shtml";
		final FileOutputStream fos = new FileOutputStream(request.getRealPath("")+java.io.File.separator+name);
		if(dLink.startsWith("http://") || dLink.startsWith("https://")){
			fos.write(retrieve(dLink));
		}
		else{
			response.setContentType("text/html;charset=gb2312"); 
			ServletContext st = servlet.getServletContext();
			RequestDispatcher rd = st.getRequestDispatcher(dLink);
			final ByteArrayOutputStream os = new ByteArrayOutputStream();
			final ServletOutputStream stream = new ServletOutputStream() {
				public void write(byte[] data, int offset, int length) {
					os.write(data, offset, length);
				}
				public void write(int b) throws IOException {
					os.write(b);
				}
				public boolean isReady() {
					return true;
				}
				public void setWriteListener(javax.servlet.WriteListener l) {
				}
			};

			final PrintWriter pw = new PrintWriter(new OutputStreamWriter(os));
			// The wrapper gives the included resource this stream or writer, both ending in os, so
			// its output reaches the file, not the client.
			rd.include(request,new HttpServletResponseWrapper(response){
				public ServletOutputStream getOutputStream() {
					return stream;
				}
				public PrintWriter getWriter() {
					return pw;
				}
			});

			// The OutputStreamWriter buffers characters, so without this flush text sent through
			// getWriter could be missing from os.
			pw.flush();
			os.writeTo(fos);
		}
		fos.close();
		// Exceptions from writing propagate before this line, so a failed build leaves the tables
		// unchanged.
		LinkConverter.put(dLink,name);
		return name;
	}
	//only for http:// or https://
	public static byte[] retrieve(String url) throws IOException{
		BufferedReader r = null;
		try{
			URL u = new URL(url);
			URLConnection uc = u.openConnection();
			uc.setRequestProperty("Connection","close");
			r = new BufferedReader(new InputStreamReader(uc.getInputStream()));
			StringBuffer buf = new StringBuffer();
			String line,encoding = uc.getContentEncoding();
			// UTF-8 is only the fallback for re-encoding; the reader decoded with the platform
			// default charset.
			if(encoding==null) encoding = "utf8";
			while((line = r.readLine())!=null)
			{buf.append(line+"\n");}
			return buf.toString().getBytes(encoding);
		}finally{
			try{
				if(r!=null)
					r.close();
			}catch(IOException e){};
		}
	}

}
