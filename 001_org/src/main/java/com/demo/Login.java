/*
 * Demo action that holds username and password through bean accessors, with @Validate rules on
 * both getters; execute logs the stored username, check only logs its own name, and both return
 * "success".
 */
package com.demo;

import org.zenravik.nbf.log.Log;
import org.zenravik.nbf.validate.annotation.Policy;
import org.zenravik.nbf.validate.annotation.Validate;

/**
 * 登录(登入)模块
 */
public class Login extends ExampleSupport {

	public Login() {
		super();
	}

	private String username;

	private String password;

	@Policy("-username")
	public String execute() throws Exception {
		Log.info("execute");
		// this.username is null here if setUsername was never called before execute.
		Log.info("username=" + this.username);
		return "success";
	}

	public String check() throws Exception {
		Log.info("check");
		return "success";
	}

	@Validate(fname = "登录名", exp = "ename(6,32)")
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Validate(fname = "登录密码", exp = "ename(3,32)")
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
