package com.taldevia.codetranslator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.taldevia.codetranslator.translator.ITranslator;
import com.taldevia.codetranslator.translator.java.JavaTranslator;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

/**
 * Test helper: converts one source file through a translator's convertDirectory, in a folder of
 * its own, and compiles Java output with the JDK's compiler.
 */
public class Conversion {

	/**
	 * Converts one file and returns the target's text, or null when no target was written.
	 */
	public static String convert(ITranslator aTranslator, Path aDirectory, String aFileName, String aSource)
			throws Exception {
		// A fresh temp folder per call lets several conversions in one test share aDirectory
		// without clashing.
		Path aCase = Files.createTempDirectory(aDirectory, "case");
		Path aSourceDirectory = Files.createDirectories(aCase.resolve("source"));
		Files.write(aSourceDirectory.resolve(aFileName), aSource.getBytes(StandardCharsets.UTF_8));
		aTranslator.convertDirectory(aSourceDirectory.toString(), aCase.resolve("target").toString());
		// The target keeps the source's relative name, with the skin's extension in place of
		// ".java".
		Path aTarget = aCase.resolve("target")
				.resolve(aFileName.replace(".java", "." + aTranslator.getSkin().getExtension()));
		// Null is how a test sees that no target was written, as for a class-ignore marker or an
		// empty file.
		return Files.exists(aTarget) ? new String(Files.readAllBytes(aTarget), StandardCharsets.UTF_8) : null;
	}

	/**
	 * Converts the class aClassName with JavaTranslator, checks that javac accepts the output and
	 * returns it.
	 */
	public static String convertJava(Path aDirectory, String aClassName, String aSource) throws Exception {
		String anOutput = convert(new JavaTranslator(), aDirectory, aClassName + ".java", aSource);
		// The output is compiled in a separate folder, so class files never land among the
		// translator's source or target files.
		Path aFolder = Files.createTempDirectory(aDirectory, "javac");
		Path aFile = aFolder.resolve(aClassName + ".java");
		Files.write(aFile, anOutput.getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream anErrors = new ByteArrayOutputStream();
		// Compiler errors go to anErrors so the assertion message can show them next to the
		// output. The null streams fall back to the defaults.
		int aResult = ToolProvider.getSystemJavaCompiler().run(null, null, anErrors, "-d", aFolder.toString(),
				aFile.toString());
		assertEquals(0, aResult, anErrors + "\n" + anOutput);
		return anOutput;
	}
}
