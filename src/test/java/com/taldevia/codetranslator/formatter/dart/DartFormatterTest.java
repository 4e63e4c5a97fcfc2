/*
 * Converts small classes to Dart through Conversion.convert and checks the output text for each
 * Java-to-Dart rewrite. The rewrites covered are lambdas, numeric types, interface inheritance,
 * annotation constructors, modifiers kept as comments, method type arguments and array creation.
 */
package com.taldevia.codetranslator.formatter.dart;

import static com.taldevia.codetranslator.Conversion.convert;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.codetranslator.translator.dart.DartTranslator;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules that the Dart formatter adds to the Java ones.
 */
public class DartFormatterTest {

	/**
	 * JUnit supplies a fresh folder for each test, and convert makes its own case folder inside it
	 * on every call.
	 */
	@TempDir
	Path directory;

	/**
	 * Wraps the members in class D with a java.util wildcard import, so members can use List and
	 * Collections unqualified.
	 */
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
	public void lambdaWithBlockBodyHasNoArrow() throws Exception {
		String anOutput = convertClass("Runnable r = () -> { System.out.println(1); };");
		assertFalse(anOutput.contains("=>"), anOutput);
	}

	@Test
	public void floatAndShortBecomeDoubleAndInt() throws Exception {
		String anOutput = convertClass("float ratio;\nshort small;");
		assertTrue(anOutput.contains("double ratio;"), anOutput);
		assertTrue(anOutput.contains("int small;"), anOutput);
	}

	@Test
	public void interfaceExtendingSeveralExtendsOneAndImplementsTheOthers() throws Exception {
		// Dart classes have one superclass, so the first extended interface is expected to become
		// it and the rest are implemented.
		String anOutput = convertClass("interface A { }\ninterface B { }\ninterface C extends A, B { }");
		assertTrue(anOutput.contains("class C extends A implements B"), anOutput);
	}

	@Test
	public void annotationConstantIsNoConstructorParameter() throws Exception {
		// The constant MAX must not become a constructor parameter; only the element value does.
		String anOutput = convertClass("@interface Tag { int MAX = 3; String value(); }");
		assertTrue(anOutput.contains("const Tag(this.value)"), anOutput);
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
		// The explicit type argument is expected after the method name in the Dart call.
		assertTrue(anOutput.contains("Collections.emptyList<String> ()"), anOutput);
	}

	@Test
	public void arrayCreationWithoutInitializerIsAnEmptyList() throws Exception {
		// The length 5 is not carried over; the expected output is an empty list literal.
		String anOutput = convertClass("int[] counts = new int[5];");
		assertTrue(anOutput.contains("List<int> counts = [];"), anOutput);
	}
}
