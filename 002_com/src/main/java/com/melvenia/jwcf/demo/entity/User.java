/*
 * Serializable bean with five properties. Read through ObjectListItem, it exposes id, name,
 * birthday, externalurl and internalurl by name, plus the extra string field.
 */
package com.melvenia.jwcf.demo.entity;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable{
	
	private String id;
	private String name;
	/**
	 * A Date, so a read through a getter returns a java.util.Date rather than text.
	 */
	private Date birthday;
	private String externalurl;
	private String internalurl;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public Date getBirthday() {
		return birthday;
	}
	public void setExternalurl(String externalurl) {
		this.externalurl = externalurl;
	}
	public String getExternalurl() {
		return externalurl;
	}
	public void setInternalurl(String internalurl) {
		this.internalurl = internalurl;
	}
	public String getInternalurl() {
		return internalurl;
	}
}
