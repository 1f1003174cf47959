/*
 * Formats a ListItem through a template: present fields are wrapped in the given cell tags, and a
 * field the item lacks, here date, becomes empty text.
 */
package com.melvenia.jwcf.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.melvenia.jwcf.si.datasource.SListItem;

public class StrUtilTest {

	@Test
	public void formatsAMissingFieldAsEmpty() throws Exception {
		SListItem li = new SListItem(new String[] { "name=Tom" });
		assertEquals("<td>Tom</td>[]", StrUtil.formatByListItem(li, "`%name`[`date@yyyy-MM-dd`]", "<td>", "</td>"));
	}
}
