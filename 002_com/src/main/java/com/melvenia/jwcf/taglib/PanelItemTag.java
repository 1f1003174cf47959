/*
 * Describes one panel item in a page. When the tag ends it captures its body as content and
 * registers a copy with its parent: in a PanelTag first, last or zero slot, in the PanelTag item
 * list, or in a MacroPanelItemTag list. copyParamsTo moves style, id, content, params and
 * decorator onto a PanelItem, while the caller reads clazz, testvalue and testexp. The handler
 * then reloads several fields from ConfigHelper, so its next use starts from configured values.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.interfaces.WebControlDecorator;
import com.melvenia.jwcf.util.ClassUtil;
import com.melvenia.jwcf.util.ConfigHelper;
import com.melvenia.jwcf.util.StrUtil;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class PanelItemTag extends BodyTagSupport {
	private static final long serialVersionUID = -5545479217125870640L;
	
	private String params;
	/**
	 * Default item class name used when no clazz attribute is given; MacroPanelItemTag resolves it
	 * through ClassUtil.
	 */
	private String clazz = "com.melvenia.jwcf.si.webcontrol.SPanelItem";
	private String cssstyle = null;
	private String itemid = null;
	private String content;
	private String decorator = null;
	private String type = null; // [first,last,zero]
	private String testvalue; // 检查的行对象json属性对象
	private String testexp; // test表达式该表达式支持形如 testvalue='testvalue不为空',testexp='!null'; testvalue='testvalue为空',testexp='null'
	/**
	 * Any value other than "true", ignoring case, makes doStartTag skip the body, which leaves
	 * content empty.
	 */
	private String preprocess = "true";
	
	public void copyParamsTo(PanelItem panelItem){
		panelItem.setCssstyle((String)getCssstyle());
		panelItem.setId((String)getItemid());
		panelItem.setContent(getContent());
		panelItem.setOriginParams((String)getParams());
		// A decorator class that fails to load or instantiate is printed, and the item is left
		// without a decorator.
		if(getDecorator()!=null){
			try {
				panelItem.setDecorator((WebControlDecorator)ClassUtil.getPanelItemDecoratorClass((String)getDecorator()).newInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public int doEndTag() throws JspException {
		// With any other parent nothing is registered, but the config reload below still runs.
		if(PanelTag.class.isInstance(getParent()) || MacroPanelItemTag.class.isInstance(getParent())){
			content = (getBodyContent()==null?"":getBodyContent().getString());
			PanelItemTag clone = clone();
			
			// An unrecognized type value registers the copy nowhere. type is rejected entirely
			// inside a MacroPanelItemTag, so the PanelTag casts below hold.
			if(getType()!=null){
				if(MacroPanelItemTag.class.isInstance(getParent())){
					throw new JspException("MacroPanelItemTag包含的PanelItemTag不允许指定type属性！");
				}
				if("first".equalsIgnoreCase((String)getType())){
					((PanelTag)getParent()).setFirstItem(clone);
				}else if("last".equalsIgnoreCase((String)getType())){
					((PanelTag)getParent()).setLastItem(clone);
				}else if("zero".equalsIgnoreCase((String)getType())){
					((PanelTag)getParent()).setZeroItem(clone);
				}
			}else if(PanelTag.class.isInstance(getParent())){
				((PanelTag)getParent()).getPanelItems().add(clone);
			}else{
				((MacroPanelItemTag)getParent()).getPanelItems().add(clone);
			}
		}

		
		// Only params, cssstyle, itemid and decorator are reloaded; the registered copy already
		// holds this use's values.
		params = ConfigHelper.getConfig(this.getClass(), "params");
		cssstyle = ConfigHelper.getConfig(this.getClass(), "cssstyle");
		itemid = ConfigHelper.getConfig(this.getClass(), "itemid");
		decorator = ConfigHelper.getConfig(this.getClass(), "decorator");
		itemid = ConfigHelper.getConfig(this.getClass(), "itemid");

		return super.doEndTag();
	}

	protected PanelItemTag clone(){
		return clone(new PanelItemTag());
	}
	
	/**
	 * Copies every attribute except preprocess into the given tag. MacroPanelItemTag overrides
	 * clone() to return its own type.
	 */
	protected PanelItemTag clone(PanelItemTag clone){
		clone.setClazz(getClazz());
		clone.setCssstyle(getCssstyle());
		clone.setItemid(getItemid());
		clone.setParams(getParams());
		clone.setContent(getContent());
		clone.setDecorator(getDecorator());
		clone.setType(getType());
		clone.setTestexp(getTestexp());
		clone.setTestvalue(getTestvalue());
		
		return clone;
	}
	
	public void setPreprocess(Object preprocess) {
		this.preprocess = StrUtil.evaluateAttribute("preprocess", preprocess,this,pageContext);
	}
	public Object getPreprocess() {
		return preprocess;
	}
	
	@Override
	public int doStartTag() throws JspException {
		if(!"true".equalsIgnoreCase(this.preprocess))return SKIP_BODY;
		return super.doStartTag();
	}
	
	/**
	 * Object setters route the value through StrUtil.evaluateAttribute with the attribute name,
	 * this tag and pageContext, and keep the String result. setContent stores its text as is.
	 */
	public void setParams(Object params) {
		this.params = StrUtil.evaluateAttribute("params", params,this,pageContext);
	}
	public Object getParams() {
		return params;
	}
	public void setClazz(Object clazz) {
		this.clazz = StrUtil.evaluateAttribute("clazz", clazz,this,pageContext);
	}
	public Object getClazz() {
		return clazz;
	}
	public void setCssstyle(Object cssstyle) {
		this.cssstyle = StrUtil.evaluateAttribute("cssstyle", cssstyle,this,pageContext);
	}
	public Object getCssstyle() {
		return cssstyle;
	}
	public void setItemid(Object itemid) {
		this.itemid = StrUtil.evaluateAttribute("itemid", itemid,this,pageContext);
	}
	public Object getItemid() {
		return itemid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public void setDecorator(Object decorator) {
		this.decorator = StrUtil.evaluateAttribute("decorator", decorator,this,pageContext);
	}
	public Object getDecorator() {
		return decorator;
	}
	public void setType(Object type) {
		this.type = StrUtil.evaluateAttribute("type", type,this,pageContext);
	}
	public Object getType() {
		return type;
	}
	public void setTestvalue(Object testvalue) {
		this.testvalue = StrUtil.evaluateAttribute("testvalue", testvalue,this,pageContext);
	}
	public Object getTestvalue() {
		return testvalue;
	}
	public void setTestexp(Object testexp) {
		this.testexp = StrUtil.evaluateAttribute("testexp", testexp,this,pageContext);
	}
	public Object getTestexp() {
		return testexp;
	}
}
