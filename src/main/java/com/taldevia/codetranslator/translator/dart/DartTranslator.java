package com.taldevia.codetranslator.translator.dart;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.dart.DartFormatter;
import com.taldevia.codetranslator.parser.IParser;
import com.taldevia.codetranslator.parser.java.JavaParser;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.codetranslator.transformer.ITransformer;
import com.taldevia.codetranslator.transformer.Transformer;
import com.taldevia.codetranslator.translator.AbstractTranslator;
import com.taldevia.util.file.FileUtil;

import java.io.File;

/**
 * Translates source written using java syntax into the corresponding dart code.
 */
public class DartTranslator extends AbstractTranslator {

	/** The application id. */
	private final String applicationId;

	/**
	 * Instantiates a new dart translator.
	 *
	 * @param anApplicationId
	 *            the an application id
	 * @throws Exception
	 *             the exception
	 */
	public DartTranslator(String anApplicationId) throws Exception {
		super(SKIN.DART);

		// applicationId must be set before the replacements below, since the first one substitutes
		// it into the output.
		this.applicationId = anApplicationId;

		// dart custom after transformations
		getTransformer().addAfterReplacement("\\$\\{application\\}", applicationId);
		// These replacements run on formatted Dart output, after the formatter, so the patterns
		// match Java text the formatter passed through unchanged.
		getTransformer().addAfterReplacement("@Override", "@override");
		getTransformer().addAfterReplacement("System\\.out\\.println", "print");
		// Removes every "<?>" wildcard from generic type arguments.
		getTransformer().addAfterReplacement("\\<\\?\\>", "");
		// Turns ".class.getName" into ".toString", which also catches the trailing "()" call.
		getTransformer().addAfterReplacement("\\.class\\.getName", ".toString");
	}

	/**
	 * Creates the parser.
	 *
	 * @return the parser
	 * @throws Exception
	 *             the exception
	 */
	@Override
	protected IParser createParser() throws Exception {
		return new JavaParser();
	}

	/**
	 * Creates the formatter.
	 *
	 * @return the formatter
	 * @throws Exception
	 *             the exception
	 */
	@Override
	protected IFormatter createFormatter() throws Exception {
		return new DartFormatter();
	}

	/**
	 * Creates the transformer.
	 *
	 * @return the transformer
	 * @throws Exception
	 *             the exception
	 */
	@Override
	protected ITransformer createTransformer() throws Exception {
		// getSkin() already returns DART here because the base constructor stores the skin before
		// calling this factory.
		return new Transformer(getSkin());
	}

	/**
	 * The main method.
	 *
	 * @param args
	 *            the arguments
	 * @throws Exception
	 *             the exception
	 */
	public static void main(String[] args) throws Exception {

		// INFO: Clear target
		FileUtil.deleteDirectory("C:\\sampleco\\dev\\flutter\\stocks\\lib\\com");

		// INFO: For all projects
		String aDevDirectory = "C:\\sampleco\\dev\\java\\sampleco";
		for (String aProject : new String[] { "samplecoUtil", "samplecoJavaUtil", "samplecoMath", "samplecoDataType",
				"samplecoApplicationUI", "samplecoApplicationWorkflow", "samplecoApplicationMetaModel",
				"samplecoApplicationModel", "samplecoApplicationModelDescriptor" }) {

			// The project path uses the platform separator, but the suffixes below use hard
			// backslashes, so this layout only resolves on Windows.
			String aProjectDirectory = aDevDirectory + File.separatorChar + aProject;
			String aSourceDirectory = aProjectDirectory + "\\src\\main\\java"; // standard java project structure
			String aTargetDirectory = aProjectDirectory + "\\src\\main\\dart";

			// INFO: Clear
			FileUtil.deleteDirectory(aTargetDirectory);

			// INFO: Convert
			DartTranslator aTranslator = new DartTranslator("stocks");
			// A new translator per project means the formatter and transformer state starts fresh
			// for each project.
			aTranslator.convertDirectory(aSourceDirectory, aTargetDirectory);

			// INFO: Copy all
			FileUtil.copyDirectory(aTargetDirectory + File.separatorChar + "com",
					"C:\\sampleco\\dev\\flutter\\stocks\\lib\\com");
		}
	}
}
