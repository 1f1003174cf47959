/*
 * Checks the expression language end to end through ValidateUtil.validate, with a value getter
 * that knows only password, as "abc".
 */
package org.zenravik.nbf.validate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The validation expression language, through ValidateUtil.validate.
 */
public class ExpressionTest {

	static boolean v(String exp, String value) {
		// Any other name gives null.
		return ValidateUtil.validate(exp, value, name -> "password".equals(name) ? "abc" : null);
	}

	@Test
	public void defaultFunctionsAreAndedUnlessNamed() {
		// The default functions are ANDed in, so the empty value and the value with a quote fail.
		// Naming _null or _sql below switches that default off, and similar values then pass.
		assertFalse(v("ename(6,32)", ""));
		assertFalse(v("password(3,32)", "abc'def"));
		assertTrue(v("password(3,32)", "abcdef"));
		assertTrue(v("_null&(s(0,0)|email(80))", ""));
		assertTrue(v("_sql&password(6,16)", "12356'"));
		assertTrue(v("null&password(3,16)", "abc"));
	}

	@Test
	public void operatorsFollowUsualPrecedenceAndGrouping() {
		assertFalse(v("!filetype(swf)", "a.swf"));
		assertTrue(v("!filetype(swf)", "a.doc"));
		// & binds tighter than |, so this reads ename(1,2) | (ename(5,6) & isnull), and the first
		// branch passes "ab".
		assertTrue(v("ename(1,2)|ename(5,6)&isnull", "ab"));
		// The grouping forces isnull to apply to the whole OR, and "ab" fails it.
		assertFalse(v("(ename(1,2)|ename(5,6))&isnull", "ab"));
		assertFalse(v("ename(1,2)&!ename(2,2)", "ab"));
	}

	@Test
	public void fieldReferencesAndPooledExpressions() {
		// *password is replaced by "abc" from the getter before the call.
		assertTrue(v("se(*password)", "abc"));
		assertFalse(v("se(*password)", "abd"));
		assertTrue(v("@email(100)", "a@b.com"));
		assertFalse(v("@email(100)", "ab"));
	}

	@Test
	public void blankExpressionPassesAndUnknownFunctionFails() {
		// A blank or null expression passes, and an unknown function name fails instead of
		// throwing.
		assertTrue(v("  ", "anything"));
		assertTrue(v(null, null));
		assertFalse(v("nosuch(1)", "x"));
	}
}
