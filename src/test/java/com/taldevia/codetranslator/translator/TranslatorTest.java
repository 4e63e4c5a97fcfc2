/*
 * Converts whole source folders with the Java, Dart and React translators and checks the output.
 * Files keep their relative paths and non-Java files are skipped, Dart gets imports of sibling
 * classes and rewritten library calls, and the React skin writes slash-joined imports. Invalid
 * source, and node kinds that have no formatter, must throw.
 */
package com.taldevia.codetranslator.translator;

import static com.taldevia.codetranslator.Conversion.convert;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.taldevia.codetranslator.translator.dart.DartTranslator;
import com.taldevia.codetranslator.translator.java.JavaTranslator;
import com.taldevia.codetranslator.translator.react.ReactTranslator;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Whole folders converted by each translator, and the conversions that must fail.
 */
public class TranslatorTest {

	@TempDir
	Path directory;

	/**
	 * A small class in package com.acme that Cart uses, so the Dart test needs an import of this
	 * sibling file.
	 */
	private static final String ITEM = "package com.acme;\n\npublic class Item {\n"
			+ "\tprivate final int price;\n\n\tpublic Item(int aPrice) {\n\t\tsuper();\n\t\tprice = aPrice;\n\t}\n\n"
			+ "\tpublic int getPrice() {\n\t\treturn price;\n\t}\n}\n";

	private static final String CART = "package com.acme;\n\nimport java.io.File;\nimport java.util.List;\n"
			+ "import java.util.Map;\n\npublic class Cart {\n\tprivate List<Item> items;\n\tprivate Map<String, Item> byName;\n\n"
			+ "\tpublic int total(Object aValue, File aFile) {\n\t\tint total = items.size();\n"
			+ "\t\tfor (Item anItem : items) {\n\t\t\ttotal = total + anItem.getPrice();\n\t\t}\n"
			+ "\t\tif (aValue instanceof Item) {\n\t\t\ttotal = total + ((Item) aValue).getPrice() + byName.get(\"k\").getPrice();\n\t\t}\n"
			+ "\t\tSystem.out.println(total);\n\t\treturn total;\n\t}\n\n"
			+ "\t@Override\n\tpublic String toString() {\n\t\treturn \"cart\";\n\t}\n}\n";

	private void write(Path aFile, String aContent) throws Exception {
		// Creates the package folders that the relative path needs before writing.
		Files.createDirectories(aFile.getParent());
		Files.write(aFile, aContent.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void javaToJavaConvertsEachJavaFileAtItsRelativePath() throws Exception {
		Path aSource = directory.resolve("source");
		write(aSource.resolve("com/acme/Item.java"), ITEM);
		write(aSource.resolve("com/acme/model/Box.java"), "package com.acme.model;\n\npublic class Box {\n\tint size() {\n\t\treturn 1;\n\t}\n}\n");
		write(aSource.resolve("com/acme/notes.txt"), "not java");
		Path aTarget = directory.resolve("target");

		new JavaTranslator().convertDirectory(aSource.toString(), aTarget.toString());

		try (Stream<Path> aFiles = Files.walk(aTarget)) {
			// Only the two .java files count; notes.txt must not appear in the target.
			assertEquals(2, aFiles.filter(Files::isRegularFile).collect(Collectors.toList()).size());
		}
		CompilationUnit anUnit = JavaParser.parse(aTarget.resolve("com/acme/Item.java").toFile());
		// Compares parsed members rather than text, so whitespace and layout in the output do not
		// matter, only the parsed structure.
		assertEquals(JavaParser.parse(ITEM).getType(0).getMembers(), anUnit.getType(0).getMembers());
		assertTrue(Files.exists(aTarget.resolve("com/acme/model/Box.java")));
	}

	@Test
	public void javaToDartImportsSiblingsAndRewritesTheCode() throws Exception {
		Path aSource = directory.resolve("source");
		write(aSource.resolve("com/acme/Item.java"), ITEM);
		write(aSource.resolve("com/acme/Cart.java"), CART);
		Path aTarget = directory.resolve("target");

		new DartTranslator("shop").convertDirectory(aSource.toString(), aTarget.toString());

		String anOutput = new String(Files.readAllBytes(aTarget.resolve("com/acme/Cart.dart")), StandardCharsets.UTF_8);
		// The package line becomes a comment, Item gets a package import under the name shop and
		// File maps to dart:io. Access modifiers become comments, size becomes length, instanceof
		// and casts become is and as, and Map.get becomes indexing.
		for (String anExpected : new String[] { "import 'package:shop/com/acme/Item.dart';", "//package com.acme;",
				"import 'dart:io';", "/*public*/ class Cart", "/*private*/ List<Item>", "int total = items.length;",
				"for(Item anItem in items)", "aValue is Item", "aValue as Item", "byName[\"k\"]", "print(total);",
				"@override" }) {
			assertTrue(anOutput.contains(anExpected), anExpected + " in\n" + anOutput);
		}
		// No reference to a Java library may remain in the Dart output.
		assertFalse(anOutput.contains("java."), anOutput);
	}

	@Test
	public void javaToReactWritesJsWithSlashImports() throws Exception {
		String anOutput = convert(new ReactTranslator(), directory, "Cart.java", CART);

		// The React skin joins the import path with slashes and ends the line with no semicolon.
		assertTrue(anOutput.contains("\nimport java/util/List\n"), anOutput);
	}

	@Test
	public void invalidSourceThrowsAndWritesNoTarget() throws Exception {
		Path aSource = directory.resolve("source");
		write(aSource.resolve("Broken.java"), "public class Broken { int x = ; }\n");
		Path aTarget = directory.resolve("target");

		// The invalid field initializer must throw, and no partial target may be left behind.
		assertThrows(Exception.class, () -> new JavaTranslator().convertDirectory(aSource.toString(), aTarget.toString()));
		assertFalse(Files.exists(aTarget.resolve("Broken.java")));
	}

	@Test
	public void constructWithoutFormatterThrowsNamingTheNode() throws Exception {
		// A method reference and an assert statement must each make the Java translator throw,
		// with the node kind named in the message.
		Exception aReference = assertThrows(Exception.class, () -> convert(new JavaTranslator(), directory, "R.java",
				"class R { Object f = (java.util.function.Function<String, Integer>) String::length; }"));
		assertTrue(aReference.getMessage().contains("MethodReferenceExpr"), aReference.getMessage());
		Exception anAssert = assertThrows(Exception.class,
				() -> convert(new JavaTranslator(), directory, "A.java", "class A { void m() { assert 1 > 0; } }"));
		assertTrue(anAssert.getMessage().contains("AssertStmt"), anAssert.getMessage());
	}
}
