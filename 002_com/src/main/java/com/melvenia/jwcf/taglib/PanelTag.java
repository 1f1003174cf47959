/*
 * Renders a list data source as a Panel control when the tag closes. doEndTag creates the panel
 * class named by clazz and gives it a JspPageContext, style, id, params and an optional decorator,
 * then builds a ListSource from dataSource. An empty or missing source renders only the zero item,
 * if one was given. Otherwise a row range is chosen from begin/end or from pageSize/pageIndex, one
 * PanelItem is built per row from the item tags, and the panel is rendered between optional header
 * and footer page strips. Item and strip tags arrive through the setters and getPanelItems before
 * doEndTag runs, and the finally block clears them.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListSource;
import com.melvenia.jwcf.interfaces.Panel;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.interfaces.WebControlDecorator;
import com.melvenia.jwcf.si.common.JspPageContext;
import com.melvenia.jwcf.si.datasource.SListSource;
import com.melvenia.jwcf.util.ClassUtil;
import com.melvenia.jwcf.util.ConfigHelper;
import com.melvenia.jwcf.util.StrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.zenravik.nbf.oputil.OpResult;

/**
 * Panel标签类
 * 
 */
@SuppressWarnings("unused")
public class PanelTag extends BodyTagSupport {

	private static final long serialVersionUID = 8402934869786787089L;
	private String dataSource;
	private String params;
	private String clazz = "com.melvenia.jwcf.si.webcontrol.SPanel";
	private String decorator = null;
	private String cssstyle = null;
	private String cssclass = null;
	private String panelid = null;
	/**
	 * Row bounds as strings, parsed in doEndTag; a null end means the last row of the source.
	 */
	private String begin = "0";
	private String end = null;
	private String pageSize = null;
	private String pageIndex = null;
	/**
	 * Item templates in order; rows not claimed by firstItem or lastItem cycle through them.
	 */
	private List<PanelItemTag> panelItems = new ArrayList<PanelItemTag>();
	/**
	 * firstItem overrides the row at startIndex, lastItem the row at endIndex, and zeroItem is
	 * used only when the source is null or empty.
	 */
	private PanelItemTag firstItem;
	private PanelItemTag lastItem;
	private PanelItemTag zeroItem;
	private PageStripTag headerPageStrip;
	private PageStripTag footerPageStrip;

	
	/**
	 * Every attribute setter passes the raw value, its attribute name and pageContext to
	 * StrUtil.evaluateAttribute and stores the resulting string.
	 */
	public void setDatasource(Object dataSource) {
		this.dataSource = StrUtil.evaluateAttribute("dataSource", dataSource, this, pageContext);
	}

	public Object getDatasource() {
		return this.dataSource;
	}

	public void setParams(Object params) {
		this.params = StrUtil.evaluateAttribute("params", params, this, pageContext);
	}

	public Object getParams() {
		return this.params;
	}
	
	public void setClazz(Object clazz) {
		this.clazz = StrUtil.evaluateAttribute("clazz", clazz, this, pageContext);
	}

	public Object getClazz() {
		return this.clazz;
	}

	public List<PanelItemTag> getPanelItems() {
		return this.panelItems;
	}

	public int doEndTag() throws JspException {
		try {
			// clazz defaults to the SPanel class name; a class that can't be loaded or created
			// ends up as a JspException through the outer catch blocks.
			Panel panel =  (Panel)ClassUtil.getPanelClass(clazz).newInstance();
			JspPageContext pc = new JspPageContext(
					(HttpServlet)pageContext.getPage(),
					(HttpServletRequest)pageContext.getRequest(),
					(HttpServletResponse)pageContext.getResponse(), 
					pageContext);
			panel.setPageContext(pc);
			panel.setCssstyle(cssstyle);
			panel.setCssclass(cssclass);
			panel.setId(panelid);
			panel.setOriginParams(params);
			// 设置装饰器
			if (decorator != null) {
				try {
					// A decorator that fails to load is printed and skipped, and the panel still
					// renders without it.
					panel.setDecorator((WebControlDecorator)ClassUtil.getPanelDecoratorClass(decorator).newInstance());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			ListSource ls;
			boolean useZeroItem = false;
			try {
				System.out.printf("dataSource=%1$s\r\n", dataSource);
				ls = SListSource.autoMake(pageContext, dataSource);
			} catch (Exception e) {
				throw new JspException(e);
			}
			// With no rows and no zero item the tag returns at once; the finally block still runs
			// and resets the state.
			if(ls == null || ls.size() == 0) {
				if(this.zeroItem == null)
					return super.doEndTag();
				else {
					// The zero item is built from its own tag's class and params, and the panel
					// gets no data source in this case.
					PanelItem pi = (PanelItem)ClassUtil.getPanelItemClass((String)zeroItem.getClazz()).newInstance();
					zeroItem.copyParamsTo(pi);
					panel.add(pi);
					useZeroItem = true;
				}
			} else {
				ls.setOpResult(OpResult.getInstance(pc.getRequest()));
				panel.setDataSource(ls);
			}
			if(!useZeroItem) {
				int startIndex = Integer.parseInt(begin);
				// With no end the range runs to the last row, so a source of 10 rows gives
				// endIndex 9.
				int endIndex = end == null ? ls.size()-1 : Integer.parseInt(end);
				
				int _PageIndex = -1;
				int _PageCount = -1;
				
				if(startIndex < 0)
					startIndex = 0;
				if(endIndex > ls.size()-1)
					endIndex = ls.size()-1;
				// A set pageSize replaces the begin/end range; e.g. 25 rows with pageSize 10 give
				// 3 pages, and pageIndex 2 gives rows 20 to 29, clamped to 24.
				if(StrUtil.notNullOrEmpty(pageSize)) {
					if(StrUtil.isNullOrEmpty(pageIndex))
						pageIndex = "0";
					int ps = Integer.parseInt(pageSize);
					int pi = Integer.parseInt(pageIndex);
					_PageCount = (ls.size() / ps) + (ls.size() % ps > 0 ? 1 : 0);
					// A pageIndex past the last page is clamped to the last one, so pageIndex 7
					// with 3 pages shows page index 2; a negative pageIndex shows the first page.
					if( pi >= _PageCount)
						pi = _PageCount - 1;
					if( pi < 0)
						pi = 0;
					startIndex = pi * ps;
					endIndex = pi * ps + ps - 1;
					if(endIndex > ls.size()-1)
						endIndex = ls.size()-1;
					_PageIndex = pi;
				}
				// With no item tags, one template is added using the panel's default item class,
				// if the panel names one.
				if(panelItems.size() == 0 && panel.getDefaultItemClass() != null) {
					PanelItemTag pit = new PanelItemTag();
					pit.setClazz(panel.getDefaultItemClass().getName());
					panelItems.add(pit);
				}
				Class<?>[] piClazzs = new Class<?>[panelItems.size()];
				int index = 0;
				panel.setStartIndex(startIndex);
				panel.setEndIndex(endIndex);
				// Template classes are resolved once here, so the row loop only instantiates them.
				for(int i=0;i<piClazzs.length;i++)
					piClazzs[i] = ClassUtil.getPanelItemClass((String)panelItems.get(i).getClazz());
				// index moves only on rows that use a template, so rows 0 to 4 with firstItem F,
				// lastItem L and templates A, B get F, A, B, A, L.
				for(int i=startIndex;i<=endIndex;i++) {
					ListItem li = ls.get(i);
					PanelItemTag pit;
					PanelItem pi;
					if(i == startIndex && firstItem != null) {
						pit = firstItem;
						pi = (PanelItem)ClassUtil.getPanelItemClass((String)firstItem.getClazz()).newInstance();
					} else if(i == endIndex && lastItem != null) {
						pit = lastItem;
						pi = (PanelItem)ClassUtil.getPanelItemClass((String)lastItem.getClazz()).newInstance();
					} else {
						pit = panelItems.get(index);
						pi = (PanelItem)piClazzs[index].newInstance();
						index++;
						if(index>=piClazzs.length)
							index=0;
					}
					// 宏项由标签自行根据数据创建，返回null时跳过该行
					if(MacroPanelItemTag.class.isInstance(pit)) {
						pi = ((MacroPanelItemTag)pit).createPanelItem(li);
						if(pi == null)
							continue;
					} else {
						pit.copyParamsTo(pi);
					}
					panel.add(pi);
					// The indexes are read only after panel.add, since they come from the item's
					// panel context.
					ls.get(i).setOriginIndex(pi.getPanelContext().getOriginIndex(pi));
					ls.get(i).setVisualIndex(pi.getPanelContext().getMyIndex(pi));
					pi.setListItem(li);
				}
				try {
					// An empty range adds no rows; the item is then rendered on its own, without
					// panel.begin and end, and only when the panel holds exactly one.
					if(startIndex > endIndex) {
						if(panel.getItems().size() == 1) {
							PanelItem pi = panel.getItems().get(0);
							pi.begin();
							pi.end();
						}
					} else {
						// Page strips are printed only when paging set _PageIndex.
						if(_PageIndex >= 0 && headerPageStrip != null) {
							printPageStrip(ls.size(), _PageIndex, _PageCount, pageContext.getOut(), headerPageStrip);
						}
						panel.begin();
						panel.end();
						if(_PageIndex >= 0 && footerPageStrip != null) {
							printPageStrip(ls.size(), _PageIndex, _PageCount, pageContext.getOut(), footerPageStrip);
						}
					}
				} catch (Exception e) {
					throw new JspException(e);
				}
			} else {
				try {
					// On the zero item path only that single item is rendered; the panel itself is
					// never begun.
					if(panel.getItems().size() == 1) {
						PanelItem pi = panel.getItems().get(0);
						pi.begin();
						pi.end();
					}					
				} catch (Exception e) {
					throw new JspException(e);
				}
			}
		} catch (InstantiationException e) {
			throw new JspException(e);
		} catch (IllegalAccessException e) {
			throw new JspException(e);
		} catch (ClassNotFoundException e) {
			throw new JspException(e);
		} finally {
			// 标签实例可能被容器复用，结束时恢复默认配置
			panelItems.clear();
			firstItem = null;
			lastItem = null;
			zeroItem = null;
			headerPageStrip = null;
			footerPageStrip = null;
			// Defaults are read from ConfigHelper for this tag class, and begin falls back to "0"
			// so the next parseInt has a value.
			this.params = ConfigHelper.getConfig(this.getClass(), "params");
			this.decorator = ConfigHelper.getConfig(this.getClass(), "decorator");
			this.cssstyle = ConfigHelper.getConfig(this.getClass(), "cssstyle");
			this.panelid = ConfigHelper.getConfig(this.getClass(), "panelid");
			this.begin = ConfigHelper.getConfig(this.getClass(), "begin", "0");
			this.end = ConfigHelper.getConfig(this.getClass(), "end");
			this.pageSize = ConfigHelper.getConfig(this.getClass(), "pageSize");
			this.pageIndex = ConfigHelper.getConfig(this.getClass(), "pageIndex");
		}
		return super.doEndTag();
	}

	/**
	 * Writes the prefix, the record count, first, previous, next and last links made by appending
	 * a zero-based page index to linkurl, then the 1-based position and the suffix; e.g. linkurl
	 * "list.jsp?p=" at index 1 of 3 links to p=0 and p=2 and shows 2/3. On the first or last page
	 * the matching links are plain text.
	 */
	private void printPageStrip(int count, int _PageIndex, int _PageCount, JspWriter w, PageStripTag pst)
			throws IOException {
		w.println(pst.getPrefix());
		w.print(String.format("共有%1$s条记录&nbsp;", count, _PageIndex+1, _PageCount));
		w.print(_PageIndex == 0 ? "首页&nbsp;" : 
			String.format("<a href='%1$s%2$s'>首页</a>&nbsp;", pst.getLinkurl(), 0));
		w.print(_PageIndex == 0 ? "上一页&nbsp;" : 
			String.format("<a href='%1$s%2$s'>上一页</a>&nbsp;", pst.getLinkurl(), _PageIndex-1));
		w.print(_PageIndex == _PageCount-1 ? "下一页&nbsp;" : 
			String.format("<a href='%1$s%2$s'>下一页</a>&nbsp;", pst.getLinkurl(), _PageIndex+1));
		w.print(_PageIndex == _PageCount-1 ? "末页" : 
			String.format("<a href='%1$s%2$s'>末页</a>", pst.getLinkurl(), _PageCount-1));
		w.println(String.format("&nbsp;第%1$s/%2$s页", _PageIndex+1, _PageCount));
		w.println(pst.getSuffix());
	}

	public void setCssstyle(Object cssstyle) {
		this.cssstyle = StrUtil.evaluateAttribute("cssstyle", cssstyle, this, pageContext);
	}

	public Object getCssstyle() {
		return this.cssstyle;
	}

	public void setPanelid(Object panelid) {
		this.panelid = StrUtil.evaluateAttribute("panelid", panelid, this, pageContext);
	}

	public Object getPanelid() {
		return this.panelid;
	}

	@Override
	public int doStartTag() throws JspException {
		return super.doStartTag();
	}

	public void setDecorator(Object decorator) {
		this.decorator = StrUtil.evaluateAttribute("decorator", decorator, this, pageContext);
	}

	public Object getDecorator() {
		return this.decorator;
	}

	public void setBegin(Object begin) {
		this.begin = StrUtil.evaluateAttribute("begin", begin, this, pageContext);
	}

	public Object getBegin() {
		return this.begin;
	}

	public void setEnd(Object end) {
		this.end = StrUtil.evaluateAttribute("end", end, this, pageContext);
	}

	public Object getEnd() {
		return this.end;
	}

	public void setFirstItem(PanelItemTag firstItem) {
		this.firstItem = firstItem;
	}

	public PanelItemTag getFirstItem() {
		return firstItem;
	}

	public void setLastItem(PanelItemTag lastItem) {
		this.lastItem = lastItem;
	}

	public PanelItemTag getLastItem() {
		return lastItem;
	}

	public void setPagesize(String pageSize) {
		this.pageSize = StrUtil.evaluateAttribute("pageSize", pageSize, this, pageContext);
	}

	public String getPagesize() {
		return this.pageSize;
	}

	public void setPageindex(String pageIndex) {
		this.pageIndex = StrUtil.evaluateAttribute("pageIndex", pageIndex, this, pageContext);
	}

	public String getPageindex() {
		return this.pageIndex;
	}


	public void setHeaderPageStrip(PageStripTag headerPageStrip) {
		this.headerPageStrip = headerPageStrip;
	}

	public PageStripTag getHeaderPageStrip() {
		return headerPageStrip;
	}

	public void setFooterPageStrip(PageStripTag footerPageStrip) {
		this.footerPageStrip = footerPageStrip;
	}

	public PageStripTag getFooterPageStrip() {
		return footerPageStrip;
	}

	public void setZeroItem(PanelItemTag zeroItem) {
		this.zeroItem = zeroItem;
	}

	public PanelItemTag getZeroItem() {
		return zeroItem;
	}
}
