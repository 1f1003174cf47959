/*
 * Holds one site user record as a plain data object with private fields and one getter and setter
 * per field. No getter checks or changes its value, so a string that was never set comes back null
 * and a number that was never set comes back 0. The class holds no shared state and needs no order
 * of calls.
 */
package com.po;

import java.sql.Date;

/**
 * Because the fields are private, these accessors are the only way to reach them. Unlike
 * BaseArticle, no getter turns null into "".
 */
public class User {

	/**
	 * The numeric user id defaults to 0, which cannot be told apart from a real id of 0 unless the
	 * caller keeps track.
	 */
	private int siteuserid;
	private String siteuseraccount; //登录用户账号
	private String siteusertruename;
	private String siteusernickname;
	private String siteusermail;
	private String siteusertype;
	private String siteuseridcode;
	private String siteusersex;
	private String siteusertelephone;
	private String siteusermuid;
	private String siteuserareacode;
	private String siteuserunitnameext;
	private String siteuserunitname;
	private String siteuserheadships;
	private String siteuseraudited;
	/**
	 * The password is stored as the caller passes it. This class does not transform it or check
	 * it, and getSiteuserpassword returns the same value.
	 */
	private String siteuserpassword; //登录用户的密码
	private int groupid;
	/**
	 * The valid flag and the level are ints that default to 0. The meaning of each value is set by
	 * the callers, not here.
	 */
	private int siteuservalid;
	private int siteuserlevel;
	/**
	 * A java.sql.Date, which is mutable. The getter and setter share the reference without copying
	 * it, so a caller's change to that Date also changes this user.
	 */
	private Date siteuseraddtime;
	/**
	 * The siteid is a String, while siteuserid and groupid are ints, so comparisons across these
	 * ids need a conversion.
	 */
	private String siteid;
	
	public int getSiteuserid() {
		return siteuserid;
	}
	public void setSiteuserid(int siteuserid) {
		this.siteuserid = siteuserid;
	}
	public String getSiteuseraccount() {
		return siteuseraccount;
	}
	public void setSiteuseraccount(String siteuseraccount) {
		this.siteuseraccount = siteuseraccount;
	}
	public String getSiteusertruename() {
		return siteusertruename;
	}
	public void setSiteusertruename(String siteusertruename) {
		this.siteusertruename = siteusertruename;
	}
	public String getSiteusernickname() {
		return siteusernickname;
	}
	public void setSiteusernickname(String siteusernickname) {
		this.siteusernickname = siteusernickname;
	}
	public String getSiteusermail() {
		return siteusermail;
	}
	public void setSiteusermail(String siteusermail) {
		this.siteusermail = siteusermail;
	}
	public String getSiteusertype() {
		return siteusertype;
	}
	public void setSiteusertype(String siteusertype) {
		this.siteusertype = siteusertype;
	}
	public String getSiteuseridcode() {
		return siteuseridcode;
	}
	public void setSiteuseridcode(String siteuseridcode) {
		this.siteuseridcode = siteuseridcode;
	}
	public String getSiteusersex() {
		return siteusersex;
	}
	public void setSiteusersex(String siteusersex) {
		this.siteusersex = siteusersex;
	}
	public String getSiteusertelephone() {
		return siteusertelephone;
	}
	public void setSiteusertelephone(String siteusertelephone) {
		this.siteusertelephone = siteusertelephone;
	}
	public String getSiteusermuid() {
		return siteusermuid;
	}
	public void setSiteusermuid(String siteusermuid) {
		this.siteusermuid = siteusermuid;
	}
	public String getSiteuserareacode() {
		return siteuserareacode;
	}
	public void setSiteuserareacode(String siteuserareacode) {
		this.siteuserareacode = siteuserareacode;
	}
	public String getSiteuserunitnameext() {
		return siteuserunitnameext;
	}
	public void setSiteuserunitnameext(String siteuserunitnameext) {
		this.siteuserunitnameext = siteuserunitnameext;
	}
	public String getSiteuserunitname() {
		return siteuserunitname;
	}
	public void setSiteuserunitname(String siteuserunitname) {
		this.siteuserunitname = siteuserunitname;
	}
	public String getSiteuserheadships() {
		return siteuserheadships;
	}
	public void setSiteuserheadships(String siteuserheadships) {
		this.siteuserheadships = siteuserheadships;
	}
	public String getSiteuseraudited() {
		return siteuseraudited;
	}
	public void setSiteuseraudited(String siteuseraudited) {
		this.siteuseraudited = siteuseraudited;
	}
	public String getSiteuserpassword() {
		// Returns the field as stored, null if the password was never set.
		return siteuserpassword;
	}
	public void setSiteuserpassword(String siteuserpassword) {
		this.siteuserpassword = siteuserpassword;
	}
	public int getGroupid() {
		return groupid;
	}
	public void setGroupid(int groupid) {
		this.groupid = groupid;
	}
	public int getSiteuservalid() {
		return siteuservalid;
	}
	public void setSiteuservalid(int siteuservalid) {
		this.siteuservalid = siteuservalid;
	}
	public int getSiteuserlevel() {
		return siteuserlevel;
	}
	public void setSiteuserlevel(int siteuserlevel) {
		this.siteuserlevel = siteuserlevel;
	}
	public Date getSiteuseraddtime() {
		// Returns the same Date object that was stored, so calling setTime on the result changes
		// this user's value.
		return siteuseraddtime;
	}
	public void setSiteuseraddtime(Date siteuseraddtime) {
		this.siteuseraddtime = siteuseraddtime;
	}
	public String getSiteid() {
		return siteid;
	}
	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}
	
}
