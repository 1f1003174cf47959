/*
 * A plain bean with id, name, address, phone and a locked flag, plus a factory for sample data.
 */
package org.zenravik.nbf.oputil.demo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交动作说明类之演示
 */
public class DemoEntity {

	private String id;
	private String name;
	private String address;
	private String phone;
	private boolean locked;
	
	public String getAddress() {
		return address;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	/**
	 * Builds a new list on each call with five entries whose ids run from 1 to 5, of which ids 3
	 * and 5 are locked. Because nothing is shared between calls, each call, such as
	 * DemoAction.list, starts over from all five entries.
	 */
	public static List<DemoEntity> demoList()
	{
		List<DemoEntity> r=new ArrayList<DemoEntity>();
		DemoEntity de=new DemoEntity();
		
		de.address="东大街";
		de.id="1";
		de.name="张三";
		de.phone="11111111";
		
		r.add(de);

		// The variable gets a new object before each entry, so the list holds five distinct
		// objects rather than one object changed five times.
		de=new DemoEntity();
		
		de.address="明德门";
		de.id="2";
		de.name="李四";
		de.phone="22222222";
		
		r.add(de);

		de=new DemoEntity();
		
		de.address="草场坡";
		de.id="3";
		de.name="王五";
		de.phone="33333333";
		de.locked=true;
		
		r.add(de);

		de=new DemoEntity();
		
		de.address="龙首村";
		de.id="4";
		de.name="钱六";
		de.phone="44444444";
		
		r.add(de);

		de=new DemoEntity();
		
		de.address="等驾坡";
		de.id="5";
		de.name="赵七";
		de.phone="55555555";
		de.locked=true;
		
		r.add(de);
		
		return r;
	}
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	public boolean isLocked() {
		return locked;
	}
	
}
