/*
 * Registers itself, not a copy, with its parent PanelTag as the header or footer page strip. It
 * carries linkurl, prefix and suffix evaluated through StrUtil.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.util.StrUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class PageStripTag extends BodyTagSupport{
	private static final long serialVersionUID = -1921982744656392741L;
	private String Type;
	private String linkurl,prefix,suffix;

	public int doEndTag() throws JspException {
		if(!PanelTag.class.isInstance(getParent())){
			throw new JspException("PageStripTag标签的父标签必须是PanelTag标签！");
		}
		// Type is lowercased in place, so "Header" is accepted and getType then returns "header".
		// A null or any other value throws, as does a parent that is not a PanelTag.
		if(Type!=null) Type = Type.toLowerCase();
		if("header".equals(Type)){
			((PanelTag)getParent()).setHeaderPageStrip(this);
		}else if("footer".equals(Type)){
			((PanelTag)getParent()).setFooterPageStrip(this);
		}else{
			throw new JspException("PageStripTag的Type属性只能是‘header’、‘footer’之一。");
		}
		return super.doEndTag();
	}
	
	public void setType(String type) {
		Type = type;
	}
	public String getType() {
		return Type;
	}
	public void setLinkurl(String linkurl) {
		this.linkurl = StrUtil.evaluateAttribute("linkurl", linkurl,this,pageContext);
	}
	public String getLinkurl() {
		return linkurl;
	}
	public void setPrefix(String prefix) {
		this.prefix = StrUtil.evaluateAttribute("prefix", prefix,this,pageContext);
	}
	public String getPrefix() {
		return prefix;
	}
	public void setSuffix(String suffix) {
		this.suffix = StrUtil.evaluateAttribute("suffix", suffix,this,pageContext);
	}
	public String getSuffix() {
		return suffix;
	}
}
