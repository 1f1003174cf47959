/*
 * Runs ValidateCore.main with System.out captured as UTF-8 and requires each numbered self-check
 * line to read "n\t true", counting up from 1, with more than 100 such lines in total.
 */
package org.zenravik.nbf.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ValidateCoreTest {

	@Test
	public void selfCheckPrintsTrueOnEveryNumberedLine() throws Exception {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(bo, true, "UTF-8"));
		try {
			ValidateCore.main(new String[0]);
		} finally {
			// Restored in finally, so a throwing main does not leave later output going into the
			// buffer.
			System.setOut(old);
		}
		int n = 0;
		// The split is on CRLF, so the output must use \r\n line ends; lines not shaped like a
		// numbered result are skipped.
		for (String line : bo.toString(StandardCharsets.UTF_8).split("\r\n")) {
			if (line.matches("\\d+\t .*")) {
				n++;
				assertEquals("line " + line, n + "\t true", line);
			}
		}
		assertTrue(n > 100);
	}
}
