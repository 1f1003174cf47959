/*
 * Turns page data into ListSource lists for rendering. autoMake parses a key such as
 * "session:users[2]" and picks a lookup: emulated demo rows, the direct-DB datasource manager, a
 * whole servlet scope, or a named attribute. It then applies the optional index and passes the
 * value to transform. transform wraps a list, a one- or two-level array, or a single object in
 * ListItem wrappers, and each wrapper goes through add so its parent points at the owning source.
 */
package com.melvenia.jwcf.si.datasource;

import com.melvenia.jwcf.datasource.DirectDbDatasourceManager;
import com.melvenia.jwcf.datasource.ListItem;
import com.melvenia.jwcf.datasource.ListSource;
import com.melvenia.jwcf.util.StrUtil;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import org.zenravik.nbf.oputil.OpResult;

public class SListSource implements ListSource {
	List<ListItem> items = new ArrayList<ListItem>();
	private OpResult opResult;
	
	public ListItem get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	public void add(ListItem li) {
		items.add(li);
		li.setParent(this);
	}

	/**
	 * Key syntax is [source:]name[[index]]. Example: "session:users[2]" gives source "session",
	 * name "users" and index 2. A key that splits into anything other than two colon parts loses
	 * its source, so "a:b:c" gives source "" and name "a". A non-numeric index makes parseInt
	 * throw NumberFormatException.
	 */
	public static ListSource autoMake(PageContext pc, String key) throws Exception {
		HttpServletRequest request = (HttpServletRequest) pc.getRequest();
		String[] ss = key.split(":");
		String source = ss.length == 2 ? ss[0].toLowerCase() : "";
		String k = ss.length == 2 ? ss[1] : ss[0];
		boolean indexed = false;
		int index = 0;
		if (k.endsWith("]")) {
			int si = k.lastIndexOf("[");
			indexed = true;
			index = Integer.parseInt(k.substring(si + 1, k.length() - 1));
			k = k.substring(0, si);
		}

		// The emudata request parameter overrides every key and returns 20 demo items; it is
		// checked after key parsing, so a malformed index still throws first.
		if ("true".equals(request.getParameter("emudata"))) {
			SListSource r = new SListSource();
			for (int i = 0; i < 20; i++)
				r.add(new DemoListItem());
			return r;
		}

		if (source.equals("ddds")) {
			return fromDDDS(k, indexed, index);
		}
		// The $-names work only without a source prefix, and each builds one item from a whole
		// scope with lowercased names; any other $-name falls through to the plain attribute
		// lookup below.
		if (source.length() == 0) {
			String lk = k.toLowerCase();
			HashMap<String, String> map = new HashMap<String, String>();
			if ("$param".equals(lk)) {
				// The map is passed unchanged, so this item keeps the request's original parameter
				// names and their String array values.
				return fromMap(request.getParameterMap());
			} else if ("$request".equals(lk)) {
				Enumeration e = request.getAttributeNames();
				while (e.hasMoreElements()) {
					String name = (String) e.nextElement();
					map.put(name.toLowerCase(), StrUtil.toString(
							request.getAttribute(name), null));
				}
				return fromMap(map);
			} else if ("$session".equals(lk)) {
				Enumeration e = pc.getSession().getAttributeNames();
				while (e.hasMoreElements()) {
					String name = (String) e.nextElement();
					map.put(name.toLowerCase(), StrUtil.toString(
							pc.getSession().getAttribute(name), null));
				}
				return fromMap(map);
			} else if ("$page".equals(lk)) {
				Enumeration e = pc.getAttributeNamesInScope(PageContext.PAGE_SCOPE);
				while (e.hasMoreElements()) {
					String name = (String) e.nextElement();
					map.put(name.toLowerCase(), StrUtil.toString(
							pc.getAttribute(name, PageContext.PAGE_SCOPE), null));
				}
				return fromMap(map);
			} else if ("$application".equals(lk)) {
				Enumeration e = pc.getAttributeNamesInScope(PageContext.APPLICATION_SCOPE);
				while (e.hasMoreElements()) {
					String name = (String) e.nextElement();
					map.put(name.toLowerCase(), StrUtil.toString(
							pc.getAttribute(name, PageContext.APPLICATION_SCOPE), null));
				}
				return fromMap(map);
			}
		}
		Object o;
		if (source.equals("session")) {
			o = request.getSession().getAttribute(k);
		} else if (source.equals("param")) {
			o = request.getParameter(k);
		} else if (source.equals("request")) {
			o = request.getAttribute(k);
		} else if (source.equals("application")) {
			o = pc.getServletContext().getAttribute(k);
		} else if (source.equals("page")) {
			o = pc.getAttribute(k);
		} else {
			o = pc.getAttribute(k);
			if (o == null)
				o = request.getParameter(k);
			if (o == null)
				o = request.getAttribute(k);
			if (o == null)
				o = request.getSession().getAttribute(k);
			if (o == null)
				o = pc.getServletContext().getAttribute(k);
		}
		// The index applies only to a List or an array; any other object is passed on whole, and a
		// null value ends as a null result from transform.
		if (indexed && o != null) {
			if (List.class.isInstance(o)) {
				// A negative or too-large index throws with the key, index and size in the
				// message; for example, index 3 on a 3-element list fails.
				if (index >= ((List<?>) o).size() || index < 0) {
					throw new Exception(String
							.format(
									"对数据源[%1$s]的下标引用[%2$s]超出了数据源的提供能力[%3$s]。",
									key, index, ((List<?>) o).size()));
				}
				o = ((List<?>) o).get(index);
			} else if (o.getClass().isArray()) {
				if (index >= Array.getLength(o) || index < 0) {
					throw new Exception(String
							.format(
									"对数据源[%1$s]的下标引用[%2$s]超出了数据源的提供能力[%3$s]。",
									key, index, Array.getLength(o)));
				}
				o = Array.get(o, index);
			}
		}
		return transform(o);
	}

	@SuppressWarnings("unchecked")
	private static ListSource fromMap(Map parameterMap) {
		SListSource r = new SListSource();
		SListItem li = new SListItem(parameterMap);
		r.add(li);
		return r;
	}

	/**
	 * 把任意Object对象转换成ListSource。
	 */
	public static ListSource transform(Object value) {
		// Null in gives null out rather than an empty source, while an empty array gives an empty
		// source.
		if (value == null)
			return null;
		if (List.class.isInstance(value))
			return fromList(value);
		// Only the first element decides the array's shape: in new String[][]{{"a","b"},{"c"}} the
		// first element is an array, so each row becomes an ArrayListItem, while a null first
		// element sends the array to fromArray1.
		if (value.getClass().isArray()) {
			if (Array.getLength(value) == 0) {
				return new SListSource();
			} else if (Array.get(value, 0) != null
					&& Array.get(value, 0).getClass().isArray()) {
				return fromArray2(value);
			} else {
				return fromArray1(value);
			}
		}
		return fromObject(value);
	}

	/**
	 * 把形如 key1=value1&key2=value2 的参数串按&拆分，作为一个ListItem添加到列表中
	 */
	public static ListSource formParams(String params) {
		// "a=1&b=2" becomes ["a=1", "b=2"], and a single SListItem holds all the pairs.
		String[] kvs = params.split("&");
		SListSource r = new SListSource();
		SListItem li = new SListItem(kvs);
		r.add(li);
		return r;
	}

	private static ListSource fromDDDS(String key, boolean indexed, int index) throws Exception {
		ListSource temp = DirectDbDatasourceManager.getDatasource(key);
		// An indexed lookup copies just that item into a new one-item source, and add re-parents
		// the item to that source.
		if (indexed) {
			SListSource r = new SListSource();
			if (index < temp.size() && index >= 0) {
				r.add(temp.get(index));
			} else {
				throw new Exception(String.format("对数据源[%1$s]的下标引用[%2$s]超出了数据源的提供能力[%3$s]。",
						key, index, temp.size()));
			}
			return r;
		}
		return temp;
	}

	private static ListSource fromObject(Object value) {
		SListSource r = new SListSource();
		r.add(new ObjectListItem(value));
		return r;
	}

	private static ListSource fromList(Object value) {
		List<Object> list = (List<Object>) value;
		SListSource r = new SListSource();
		for (Object o : list)
			r.add(new ObjectListItem(o));
		return r;
	}

	private static ListSource fromArray1(Object value) {
		SListSource r = new SListSource();
		for (int i = 0; i < Array.getLength(value); i++) {
			r.add(new ObjectListItem(Array.get(value, i)));
		}
		return r;
	}

	private static ListSource fromArray2(Object value) {
		SListSource r = new SListSource();
		for (int i = 0; i < Array.getLength(value); i++) {
			r.add(new ArrayListItem(Array.get(value, i)));
		}
		return r;
	}

	public void setOpResult(OpResult opResult) {
		this.opResult = opResult;
	}

	public OpResult getOpResult() {
		return opResult;
	}

}
