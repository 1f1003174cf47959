/*
 * Checks validateObject on annotated beans: Validate on getters, Policy on action methods to
 * choose which properties count, and nested checks through properties that return a bean or a list
 * of beans. A null result means everything passed; otherwise the message names each failing
 * property by its display name in 【】.
 */
package org.zenravik.nbf.validate;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.zenravik.nbf.validate.annotation.Policy;
import org.zenravik.nbf.validate.annotation.Validate;

import com.demo.Login;

public class ValidateObjectTest {

	public static class Address {
		/**
		 * The default "x" is what makes a fresh Address fail its city check.
		 */
		String city = "x";

		@Validate(fname = "城市", exp = "cname(2,8)")
		public String getCity() {
			return city;
		}
	}

	public static class Trip {
		/**
		 * An empty exp still lets validation descend into each element of the returned list, the
		 * first of which keeps the default city.
		 */
		@Validate(fname = "途经", exp = "")
		public List<Address> getStops() {
			Address ok = new Address();
			ok.city = "北京";
			return Arrays.asList(new Address(), ok);
		}

		/**
		 * *seats takes the value of the seats property for the check.
		 */
		@Validate(fname = "人数", exp = "i(1,*seats)")
		public String getPeople() {
			return "3";
		}

		public int getSeats() {
			return 4;
		}
	}

	public static class Register extends Login {
		@Validate(fname = "地址", exp = "")
		public Address getAddr() {
			return new Address();
		}

		/**
		 * "+password" checks only password, so a blank username still passes save.
		 */
		@Policy("+password")
		public String save() {
			return "success";
		}

		/**
		 * Leaves out the nested addr.city, so the default Address no longer fails move.
		 */
		@Policy("-addr.city")
		public String move() {
			return "success";
		}
	}

	static <T extends Login> T login(T l, String username, String password) {
		l.setUsername(username);
		l.setPassword(password);
		return l;
	}

	@Test
	public void loginPolicyExcludesUsername() {
		// Login's execute policy leaves username out, so the short "abc" passes.
		assertNull(ValidateUtil.validateObject(login(new Login(), "abc", "secret"), "execute"));
		String r = ValidateUtil.validateObject(login(new Login(), "abc", ""), "execute");
		assertTrue(r, r.contains("【登录密码】"));
	}

	@Test
	public void methodWithoutPolicyChecksEveryProperty() {
		// check has no Policy, so every property is validated and "abcde" fails the username rule.
		String r = ValidateUtil.validateObject(login(new Login(), "abcde", "secret"), "check");
		assertTrue(r, r.contains("【登录名】"));
	}

	@Test
	public void containPolicyAndNestedProperties() {
		assertNull(ValidateUtil.validateObject(login(new Register(), "", "secret"), "save"));
		String r = ValidateUtil.validateObject(login(new Register(), "", ""), "save");
		assertTrue(r, r.contains("【登录密码】"));
		assertNull(ValidateUtil.validateObject(login(new Register(), "abcdefg", "secret"), "move"));
		// With no method name, every property is checked, so the nested failure reports both the
		// outer 【地址】 and the inner 【城市】.
		r = ValidateUtil.validateObject(login(new Register(), "abcdefg", "secret"));
		assertTrue(r, r.contains("【地址】") && r.contains("【城市】"));
		// Trip reaches the failing city through a list element rather than a single bean.
		r = ValidateUtil.validateObject(new Trip());
		assertTrue(r, r.contains("【途经】") && r.contains("【城市】"));
	}
}
