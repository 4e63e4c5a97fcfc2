package com.taldevia.codetranslator.formatter.dart;

import static com.taldevia.codetranslator.Conversion.convert;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.codetranslator.translator.dart.DartTranslator;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules that the Dart formatter adds to the Java ones.
 */
public class DartFormatterTest {

	@TempDir
	Path directory;

	private String convertClass(String aMembers) throws Exception {
		return convert(new DartTranslator("app"), directory, "D.java",
				"import java.util.*;\npublic class D {\n" + aMembers + "\n}\n");
	}

	@Test
	public void lambdaWithExpressionBodyFollowsTheArrow() throws Exception {
		String anOutput = convertClass("java.util.function.IntUnaryOperator op = x -> x + 1;");
		assertTrue(anOutput.contains("=>x + 1;"), anOutput);
	}

	@Test
	public void synchronizedAndDefaultBecomeComments() throws Exception {
		String anOutput = convertClass("public synchronized void inc() { }\n"
				+ "interface I { default int one() { return 1; } }");
		assertTrue(anOutput.contains("/*synchronized*/ void inc()"), anOutput);
		assertTrue(anOutput.contains("/*default*/ int one()"), anOutput);
	}

	@Test
	public void methodTypeArgumentsFollowTheName() throws Exception {
		String anOutput = convertClass("List<String> e = Collections.<String>emptyList();");
		assertTrue(anOutput.contains("Collections.emptyList<String> ()"), anOutput);
	}

	@Test
	public void arrayCreationWithoutInitializerIsAnEmptyList() throws Exception {
		String anOutput = convertClass("int[] counts = new int[5];");
		assertTrue(anOutput.contains("List<int> counts = [];"), anOutput);
	}
}
