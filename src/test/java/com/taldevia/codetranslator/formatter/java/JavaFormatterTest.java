/*
 * Converts Java back to Java through convertJava, which fails the test unless javac compiles the
 * output. It then checks that particular forms survive: several declarators, lambda bodies,
 * qualified super and new, type bounds, diamonds, initializers, enums, modifiers, imports and
 * comments inside expressions.
 */
package com.taldevia.codetranslator.formatter.java;

import static com.taldevia.codetranslator.Conversion.convertJava;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Expressions, types, declarations, imports and comments converted with JavaTranslator come out
 * as Java that javac accepts and that means the same.
 */
public class JavaFormatterTest {

	@TempDir
	Path directory;

	/**
	 * Members go into a public class E with a java.util wildcard import, so the file name E.java
	 * matches what javac requires.
	 */
	private String convertClass(String aMembers) throws Exception {
		return convertJava(directory, "E", "import java.util.*;\npublic class E {\n" + aMembers + "\n}\n");
	}

	@Test
	public void severalDeclaratorsShareOneDeclaration() throws Exception {
		// The for header with two variables and two updates must also compile, though only the
		// local declaration is checked by text.
		String anOutput = convertClass("int m() {\n int a = 1, b = 2;\n"
				+ " for (int i = 0, j = 10; i < j; i++, j--) { a += i; }\n return a + b;\n}");
		assertTrue(anOutput.contains("int a = 1, b = 2;"), anOutput);
	}

	@Test
	public void lambdaWithExpressionBodyKeepsTheExpression() throws Exception {
		// The block-bodied lambda only has to compile; only the expression form is checked.
		String anOutput = convertClass("java.util.function.IntUnaryOperator op = x -> x + 1;\n"
				+ "java.util.function.IntUnaryOperator twice = x -> { return x * 2; };");
		assertTrue(anOutput.contains("->x + 1;"), anOutput);
	}

	@Test
	public void qualifiedSuperAndQualifiedNewKeepTheirQualifier() throws Exception {
		String anOutput = convertClass("interface I { default int n() { return 1; } }\n"
				+ "class J implements I { public int n() { return I.super.n() + 1; } }\n"
				+ "class Inner { }\nInner make(E outer) { return outer.new Inner(); }");
		assertTrue(anOutput.contains("return I.super.n() + 1;"), anOutput);
		assertTrue(anOutput.contains("return outer.new Inner();"), anOutput);
	}

	@Test
	public void typeBoundsAndDiamondsKeepTheirForm() throws Exception {
		String anOutput = convertClass("static <T extends Comparable<T> & java.io.Serializable> T max(T a, T b) {"
				+ " return a.compareTo(b) > 0 ? a : b; }\n"
				+ "List<String> copy(List<String> l) { return new ArrayList<>(l); }");
		assertTrue(anOutput.contains("& java.io.Serializable>"), anOutput);
		assertTrue(anOutput.contains("new ArrayList<>(l)"), anOutput);
	}

	@Test
	public void initializersEnumInterfacesAndModifiersAreKept() throws Exception {
		// The instance and static initializer blocks are checked only by javac accepting the
		// output.
		String anOutput = convertClass("int f;\n{ f = 3; }\nstatic int g;\nstatic { g = 4; }\n"
				+ "enum K implements Runnable { A, B; public void run() { } }\n"
				+ "public synchronized void inc() { f++; }\n"
				+ "interface I { default int one() { return 1; } }");
		assertTrue(anOutput.contains("enum K implements Runnable"), anOutput);
		assertTrue(anOutput.contains("public synchronized void inc()"), anOutput);
	}

	@Test
	public void wildcardAndStaticImportsKeepTheirForm() throws Exception {
		// Calls convertJava directly, since the static import has to come before the class that
		// convertClass would build.
		String anOutput = convertJava(directory, "M",
				"import java.util.*;\nimport static java.lang.Math.max;\n"
						+ "public class M { List<Integer> l = new ArrayList<Integer>(); int m() { return max(1, 2); } }\n");
		assertTrue(anOutput.contains("import java.util.*;"), anOutput);
	}

	@Test
	public void lineCommentInsideAnExpressionEndsItsLine() throws Exception {
		// The comment sits between = and 42. If its line did not end after it, 42 would fall
		// inside the comment and javac would reject the output.
		String anOutput = convertClass("int m() {\n int x = // the answer\n 42;\n return x;\n}");
		assertTrue(anOutput.contains("// the answer\n"), anOutput);
	}
}
