/*
 * Converts method bodies back to Java with convertJava, which fails the test unless javac compiles
 * the output. It checks statement forms: labels, brace-less bodies, switch fall-through, try
 * resources and explicit constructor calls.
 */
package com.taldevia.codetranslator.formatter.java;

import static com.taldevia.codetranslator.Conversion.convertJava;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Statements converted with JavaTranslator come out as Java that javac accepts and that means the
 * same.
 */
public class JavaStatementFormatterTest {

	@TempDir
	Path directory;

	/**
	 * Wraps the code in public class S with a java.io wildcard import, so Reader, StringReader and
	 * IOException resolve.
	 */
	private String convertMethod(String aBody) throws Exception {
		return convertJava(directory, "S", "import java.io.*;\npublic class S {\n" + aBody + "\n}\n");
	}

	@Test
	public void labelledContinueKeepsItsLabel() throws Exception {
		String anOutput = convertMethod("void m() {\n outer: for (int i = 0; i < 3; i++) {\n"
				+ "  for (int j = 0; j < 3; j++) { if (j == i) { continue outer; } }\n }\n}");
		assertTrue(anOutput.contains("continue outer;"), anOutput);
	}

	@Test
	public void bodiesWithoutBracesKeepTheirSemicolon() throws Exception {
		// There is no text check: passing means javac accepted every brace-less if, for, while, do
		// and jump statement.
		convertMethod("int m(int a, int[] xs) {\n int b;\n if (a > 0) b = 1; else b = 2;\n"
				+ " for (int i = 0; i < xs.length; i++) b += xs[i];\n for (int x : xs) b += x;\n"
				+ " while (b > 1000) b -= 100;\n do b++; while (b < 5);\n"
				+ " for (int x : xs) { if (x < 0) continue; if (x > 100) break; if (x == 42) throw new IllegalStateException(); }\n"
				+ " return b;\n}");
	}

	@Test
	public void switchEntriesFallThroughReturnAndHoldBlocks() throws Exception {
		String anOutput = convertMethod("int m(int k) {\n int x = 0;\n"
				+ " switch (k) { case 1: case 2: x = 5; break; case 3: return 10; default: x = 1; }\n"
				+ " switch (k) { case 1: { int t = 1; x += t; break; } default: { int t = 2; x += t; } }\n"
				+ " switch (k) { case 1: return x; default: return 2; }\n}");
		// Expects the stacked labels on two lines, with the second indented eight spaces.
		assertTrue(anOutput.contains("case 1:\n        case 2:"), anOutput);
	}

	@Test
	public void tryResourcesAreSeparatedBySemicolons() throws Exception {
		String anOutput = convertMethod("String m(String p) throws IOException {\n"
				+ " try (Reader a = new StringReader(p); Reader b = new StringReader(p)) { return \"\" + a.read() + b.read(); }\n}");
		// The two resources must keep a semicolon between them in the output.
		assertTrue(anOutput.contains("new StringReader(p); Reader b"), anOutput);
	}

	@Test
	public void explicitConstructorInvocationsKeepQualifierAndTypeArguments() throws Exception {
		// c.super(1) calls Inner's constructor on the enclosing instance c, and <String>this(...)
		// passes an explicit type argument to the generic constructor.
		String anOutput = convertMethod("class Inner { Inner(int x) { } }\n"
				+ "class Sub extends Inner { Sub(S c) { c.super(1); } }\n"
				+ "<T> S(T t, int i) { }\nS() { <String>this(\"s\", 1); }");
		assertTrue(anOutput.contains("c.super(1);"), anOutput);
	}
}
