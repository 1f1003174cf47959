/*
 * Groups copies of nested PanelItemTags, which each child adds in its own doEndTag, and picks one
 * per list row. createPanelItem returns a new PanelItem for the first child whose testexp accepts
 * the row, or null when none does.
 */
package com.melvenia.jwcf.taglib;

import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListItemValueGetter;
import com.melvenia.jwcf.interfaces.PanelItem;
import com.melvenia.jwcf.util.ClassUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import org.zenravik.nbf.validate.ValidateUtil;

public class MacroPanelItemTag extends PanelItemTag{

	private static final long serialVersionUID = -6982714265411301322L;

	private List<PanelItemTag> panelItems = new ArrayList<PanelItemTag>();

	public void setPanelItems(List<PanelItemTag> panelItems) {
		this.panelItems = panelItems;
	}

	public List<PanelItemTag> getPanelItems() {
		return panelItems;
	}

	@Override
	public int doStartTag() throws JspException {
		// Cleared at start so a reused handler drops the children from its previous use.
		panelItems.clear();
		return super.doStartTag();
	}

	@Override
	protected PanelItemTag clone() {
		MacroPanelItemTag tag = new MacroPanelItemTag();
		// The copy gets its own list of the same child tags, so clearing this one leaves it
		// intact.
		tag.setPanelItems(new ArrayList<PanelItemTag>(getPanelItems()));
		
		return tag;
	}

	public PanelItem createPanelItem(ListItem listItem) {
		ListItemValueGetter valueGetter = new ListItemValueGetter(listItem);
		
		for (PanelItemTag pit : panelItems) {
			try {
				// The row field named by testvalue is passed as a string, or null when absent.
				// Reflection and class-loading failures are printed and the next child is tried.
				Object value = listItem.get((String)pit.getTestvalue());
				// 若符合匹配规则
				if(ValidateUtil.validate((String)pit.getTestexp(), value==null?null:value.toString(), valueGetter)){
					PanelItem panelItem = (PanelItem)ClassUtil.getPanelItemClass((String)pit.getClazz()).newInstance();
					pit.copyParamsTo(panelItem);
					return panelItem;
				}
			}catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
