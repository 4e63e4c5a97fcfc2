/*
 * Clears both example output folders, then runs the formatter's main from the project root. It
 * checks that the Java copy holds every file and that the Dart copy leaves out the main folder.
 */
package com.taldevia.codetranslator.formatter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.util.file.FileUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/**
 * The example start, run from the project root as the README says.
 */
public class AbstractFormatterTest {

	@Test
	public void exampleStartConvertsTheShippedExample() throws Exception {
		// Clearing first means the existence checks prove that this run wrote the files.
		FileUtil.deleteDirectory("src/main/exempleTarget");
		FileUtil.deleteDirectory("src/main/exempleDart");

		AbstractFormatter.main(new String[0]);

		Path aJava = Paths.get("src/main/exempleTarget/com/taldevia/exemple");
		Path aDart = Paths.get("src/main/exempleDart/com/taldevia/exemple");
		assertTrue(Files.exists(aJava.resolve("Cart.java")));
		assertTrue(Files.exists(aJava.resolve("main/JavaOnly.java")));
		assertTrue(Files.exists(aDart.resolve("Item.dart")));
		assertFalse(Files.exists(aDart.resolve("main")));
	}
}
