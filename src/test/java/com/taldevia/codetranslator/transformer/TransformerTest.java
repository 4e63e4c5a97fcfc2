/*
 * Converts sources that carry marker comments and checks how the transformer applies them. Markers
 * of the translator's own skin rewrite the next source line before parsing, or the converted line
 * after it. Markers of another skin stay as comments, and a class-ignore first line or an empty
 * file writes no target.
 */
package com.taldevia.codetranslator.transformer;

import static com.taldevia.codetranslator.Conversion.convert;
import static com.taldevia.codetranslator.Conversion.convertJava;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.codetranslator.translator.dart.DartTranslator;
import com.taldevia.codetranslator.translator.java.JavaTranslator;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Marker comments applied by the translators' transformer, before parsing and on the output.
 */
public class TransformerTest {

	@TempDir
	Path directory;

	@Test
	public void markersOfTheSkinRewriteLinesBeforeAndAfter() throws Exception {
		// BEFORE markers act on the next source line, so dropped and original never reach the
		// parser. AFTER markers act on the converted line, so the REPLACE text appears exactly as
		// written.
		String anOutput = convert(new DartTranslator("app"), directory, "M.java", "public class M {\n"
				+ "  //@DART@BEFORE@IGNORE\n  int dropped = 1;\n"
				+ "  //@DART@BEFORE@REPLACE:  int swapped = 2;\n  int original = 1;\n"
				+ "  void m() {\n"
				+ "    //@DART@AFTER@REPLACE:    print(\"dart\");\n    System.out.println(\"java\");\n"
				+ "    //@DART@AFTER@IGNORE\n    System.out.println(\"gone\");\n"
				+ "    //@JAVA@BEFORE@IGNORE\n    System.out.println(\"kept\");\n"
				+ "  }\n}\n");

		assertFalse(anOutput.contains("dropped"), anOutput);
		assertFalse(anOutput.contains("original"), anOutput);
		assertTrue(anOutput.contains("int swapped = 2;"), anOutput);
		assertTrue(anOutput.contains("print(\"dart\");"), anOutput);
		assertFalse(anOutput.contains("\"java\""), anOutput);
		assertFalse(anOutput.contains("gone"), anOutput);
		// A JAVA marker means nothing to the Dart translator and survives as a comment, while the
		// line after it is still converted, turning println into print.
		assertTrue(anOutput.contains("//@JAVA@BEFORE@IGNORE"), anOutput);
		assertTrue(anOutput.contains("print(\"kept\");"), anOutput);
	}

	@Test
	public void classIgnoreOnTheFirstLineWritesNoTarget() throws Exception {
		assertNull(convert(new DartTranslator("app"), directory, "Skip.java",
				"//@DART@CLASSIGNORE\npublic class Skip {\n}\n"));
	}

	@Test
	public void blankLinesDoNotUseUpAMarker() throws Exception {
		// The BEFORE REPLACE marker is followed by a blank line, which must be skipped so that int
		// u = 4 is the line replaced.
		String anOutput = convertJava(directory, "W", "public class W {\n"
				+ "  //@JAVA@AFTER@REPLACE:  int w = 9;\n  int w = 1;\n"
				+ "  //@JAVA@AFTER@IGNORE\n  int v = 1;\n"
				+ "  //@JAVA@BEFORE@REPLACE:  int u = 5;\n\n  int u = 4;\n}\n");

		assertTrue(anOutput.contains("int w = 9;"), anOutput);
		assertFalse(anOutput.contains("int v"), anOutput);
		assertTrue(anOutput.contains("int u = 5;"), anOutput);
	}

	@Test
	public void loneSemicolonLinesStayInTheSource() throws Exception {
		// The lone ; after the constants must survive so that the enum body with a method still
		// compiles.
		convertJava(directory, "E", "public enum E {\n  A, B\n  ;\n  int k() {\n    return 1;\n  }\n}\n");
	}

	@Test
	public void emptyFileWritesNoTargetAndTheOthersAreConverted() throws Exception {
		Path aSource = Files.createDirectories(directory.resolve("source"));
		Files.createFile(aSource.resolve("Empty.java"));
		Files.write(aSource.resolve("Other.java"), "class Other {\n}\n".getBytes());
		Path aTarget = directory.resolve("target");

		// The empty file must not stop the conversion of the other file in the same folder.
		new JavaTranslator().convertDirectory(aSource.toString(), aTarget.toString());

		assertFalse(Files.exists(aTarget.resolve("Empty.java")));
		assertTrue(Files.exists(aTarget.resolve("Other.java")));
	}
}
