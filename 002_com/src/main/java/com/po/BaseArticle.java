/*
 * Holds one article record as a plain data object: about fifty fields, each with a matching getter
 * and setter, and no logic beyond storing values. Five getters clean up their values:
 * getAccessoryname, getAccessoryfile, getHtmlcontent and getTextcontent return "" when the field
 * is null or is the text "null", and getTitlecss returns "" only for null. Every other getter
 * returns its field exactly as the setter left it. The class keeps no state between objects, and
 * its setters may be called in any order.
 */
package com.po;

import java.sql.Date;

/**
 * The fields have no access modifier, so any class in the same package can read or write them
 * directly. Such access skips the empty-string rules in the getters, so same-package code that
 * reads a field directly can still see null or "null".
 */
public class BaseArticle {

	/**
	 * Each int field starts at 0 until its setter is called, so a stored 0 cannot be told apart
	 * from a value that was never set.
	 */
	int articleid;
	/**
	 * The title starts as a single space rather than null, so getTitle returns " " on a new
	 * object. After setTitle(null), getTitle returns null, because the getter does not check.
	 */
	String title = " ";
	int classid;
	String titlecss;
	String htmlcontent;
	String textcontent;
	String nkey;
	/**
	 * The java.sql.Date type is used here instead of java.util.Date, so callers must pass the SQL
	 * subclass.
	 */
	Date addtime;
	int headline;
	int imgnews;
	String titleimg;
	int topicid;
	String summary;
	String permitgroups;
	String adduserid;
	String checkuserid;
	String aurl;
	String author;
	String sourcefrom;
	String authoremail;
	String sourceurl;
	int sorttop;
	int indextop;
	int remark;
	int remarklink;
	int remarknum;
	int hits;
	int dayhits;
	int weekhits;
	int recordstatus;
	/**
	 * The subtitle starts as a single space like the title, and getSubtitle likewise returns null
	 * once it is set to null.
	 */
	String subtitle = " ";// 副标题
	String subtitlecss;
	String templet14;
	String accessoryname;
	String accessoryfile;
	int sync;
	String syncname;
	String multid;
	String prep1;
	String prep2;
	String prep3;
	String prep4;
	String prep5;
	String classname;
	String templet1213;
	String customurl;
	String targetmethod;
	int parentid;
	int depth;
	String topic;
	String prepc2;

	

	public int getParentid() {
		return parentid;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public String getTargetmethod() {
		return targetmethod;
	}

	public void setTargetmethod(String targetmethod) {
		this.targetmethod = targetmethod;
	}

	public String getCustomurl() {
		return customurl;
	}

	public void setCustomurl(String customurl) {
		this.customurl = customurl;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getTemplet1213() {
		return templet1213;
	}

	public void setTemplet1213(String templet1213) {
		this.templet1213 = templet1213;
	}

	public String getAccessoryname() {
		// The check is case-sensitive: setAccessoryname("null") makes this return "", but "NULL"
		// or " null" is returned unchanged. A null check comes first, so equals is never called on
		// a null field.
		return (accessoryname != null && !accessoryname.equals("null")) ?accessoryname : "";
	}

	public void setAccessoryname(String accessoryname) {
		this.accessoryname = accessoryname;
	}

	public String getAccessoryfile() {
		// Same rule as getAccessoryname: null or the exact text "null" becomes "", and anything
		// else is returned as stored.
		return (accessoryfile != null && !accessoryfile.equals("null")) ?accessoryfile : "";
	}

	public void setAccessoryfile(String accessoryfile) {
		this.accessoryfile = accessoryfile;
	}

	public String getTemplet14() {
		return templet14;
	}

	public void setTemplet14(String templet14) {
		this.templet14 = templet14;
	}

	public int getArticleid() {
		return articleid;
	}

	public void setArticleid(int articleid) {
		this.articleid = articleid;
	}

	public String getTitle() {
		// No null or "null" check here, unlike the content getters, so callers must handle a null
		// title themselves.
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getClassid() {
		return classid;
	}

	public void setClassid(int classid) {
		this.classid = classid;
	}

	public String getTitlecss() {
		// Only null becomes "" here. The text "null" is returned as is, which differs from the
		// content and accessory getters.
		return titlecss == null? "" : titlecss;
	}

	public void setTitlecss(String titlecss) {
		this.titlecss = titlecss;
	}

	public String getHtmlcontent() {
		// Mapping null and "null" to "" lets callers append or measure the HTML body without a
		// null check. For example, a new object gives "" and length 0.
		return (htmlcontent != null && !htmlcontent.equals("null")) ? htmlcontent : "";
	}

	public void setHtmlcontent(String htmlcontent) {
		this.htmlcontent = htmlcontent;
	}

	public String getTextcontent() {
		// Same rule as getHtmlcontent for the plain-text body.
		return (textcontent != null && !textcontent.equals("null")) ? textcontent : "";
	}

	public void setTextcontent(String textcontent) {
		this.textcontent = textcontent;
	}

	public String getNkey() {
		return nkey;
	}

	public void setNkey(String nkey) {
		this.nkey = nkey;
	}

	public Date getAddtime() {
		// Returns the stored Date object itself, and java.sql.Date is mutable through setTime. A
		// change made by the caller therefore shows up in this article too.
		return addtime;
	}

	public void setAddtime(Date addtime) {
		// Stores the given reference without copying it, so later changes to that Date object by
		// the caller also change this field.
		this.addtime = addtime;
	}

	public int getHeadline() {
		return headline;
	}

	public void setHeadline(int headline) {
		this.headline = headline;
	}

	public int getImgnews() {
		return imgnews;
	}

	public void setImgnews(int imgnews) {
		this.imgnews = imgnews;
	}

	public String getTitleimg() {
		return titleimg;
	}

	public void setTitleimg(String titleimg) {
		this.titleimg = titleimg;
	}

	public int getTopicid() {
		return topicid;
	}

	public void setTopicid(int topicid) {
		this.topicid = topicid;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getPermitgroups() {
		return permitgroups;
	}

	public void setPermitgroups(String permitgroups) {
		this.permitgroups = permitgroups;
	}

	public String getAdduserid() {
		return adduserid;
	}

	public void setAdduserid(String adduserid) {
		this.adduserid = adduserid;
	}

	public String getCheckuserid() {
		return checkuserid;
	}

	public void setCheckuserid(String checkuserid) {
		this.checkuserid = checkuserid;
	}

	public String getAurl() {
		return aurl;
	}

	public void setAurl(String aurl) {
		this.aurl = aurl;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSourcefrom() {
		return sourcefrom;
	}

	public void setSourcefrom(String sourcefrom) {
		this.sourcefrom = sourcefrom;
	}

	public String getAuthoremail() {
		return authoremail;
	}

	public void setAuthoremail(String authoremail) {
		this.authoremail = authoremail;
	}

	public String getSourceurl() {
		return sourceurl;
	}

	public void setSourceurl(String sourceurl) {
		this.sourceurl = sourceurl;
	}

	public int getSorttop() {
		return sorttop;
	}

	public void setSorttop(int sorttop) {
		this.sorttop = sorttop;
	}

	public int getIndextop() {
		return indextop;
	}

	public void setIndextop(int indextop) {
		this.indextop = indextop;
	}

	public int getRemark() {
		return remark;
	}

	public void setRemark(int remark) {
		this.remark = remark;
	}

	public int getRemarklink() {
		return remarklink;
	}

	public void setRemarklink(int remarklink) {
		this.remarklink = remarklink;
	}

	public int getRemarknum() {
		return remarknum;
	}

	public void setRemarknum(int remarknum) {
		this.remarknum = remarknum;
	}

	public int getHits() {
		return hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public int getDayhits() {
		return dayhits;
	}

	public void setDayhits(int dayhits) {
		this.dayhits = dayhits;
	}

	public int getWeekhits() {
		return weekhits;
	}

	public void setWeekhits(int weekhits) {
		this.weekhits = weekhits;
	}

	public int getRecordstatus() {
		return recordstatus;
	}

	public void setRecordstatus(int recordstatus) {
		this.recordstatus = recordstatus;
	}

	public String getSubtitle() {
		// No fallback here: the default is " ", but a null passed to setSubtitle comes back as
		// null.
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitlecss() {
		return subtitlecss;
	}

	public void setSubtitlecss(String subtitlecss) {
		this.subtitlecss = subtitlecss;
	}

	public int getSync() {
		return sync;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public String getSyncname() {
		return syncname;
	}

	public void setSyncname(String syncname) {
		this.syncname = syncname;
	}

	public String getMultid() {
		return multid;
	}

	public void setMultid(String multid) {
		this.multid = multid;
	}

	public String getPrep1() {
		return prep1;
	}

	public void setPrep1(String prep1) {
		this.prep1 = prep1;
	}

	public String getPrep2() {
		return prep2;
	}

	public void setPrep2(String prep2) {
		this.prep2 = prep2;
	}

	public String getPrep3() {
		return prep3;
	}

	public void setPrep3(String prep3) {
		this.prep3 = prep3;
	}

	public String getPrep4() {
		return prep4;
	}

	public void setPrep4(String prep4) {
		this.prep4 = prep4;
	}

	public String getPrep5() {
		return prep5;
	}

	public void setPrep5(String prep5) {
		this.prep5 = prep5;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getPrepc2() {
		return prepc2;
	}

	public void setPrepc2(String prepc2) {
		this.prepc2 = prepc2;
	}
}
