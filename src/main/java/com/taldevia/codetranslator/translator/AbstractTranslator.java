package com.taldevia.codetranslator.translator;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.parser.IParser;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.codetranslator.transformer.ITransformer;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;

import java.util.List;

/**
 * The Class AbstractTranslator.
 */
public abstract class AbstractTranslator implements ITranslator {

	/** The skin. */
	private final SKIN skin;

	/** The parser. */
	private final IParser parser;

	/** The formatter. */
	private final IFormatter formatter;

	/** The transformer. */
	private final ITransformer transformer;

	/**
	 * Instantiates a new abstract translator.
	 *
	 * @param aSkin
	 *            the a skin
	 * @throws Exception
	 *             the exception
	 */
	protected AbstractTranslator(SKIN aSkin) throws Exception {

		// Fields are assigned in this order so the skin is already set when the factory methods
		// run; subclasses call getSkin() in createTransformer(). The factories run from the super
		// constructor, so subclass fields such as applicationId are still null inside them.
		this.skin = aSkin;
		this.parser = createParser();
		this.formatter = createFormatter();
		this.transformer = createTransformer();
	}

	/**
	 * Creates the parser.
	 *
	 * @return the parser
	 * @throws Exception
	 *             the exception
	 */
	protected abstract IParser createParser() throws Exception;

	/**
	 * Creates the formatter.
	 *
	 * @return the formatter
	 * @throws Exception
	 *             the exception
	 */
	protected abstract IFormatter createFormatter() throws Exception;

	/**
	 * Creates the transformer.
	 *
	 * @return the transformer
	 * @throws Exception
	 *             the exception
	 */
	protected abstract ITransformer createTransformer() throws Exception;

	/**
	 * Gets the skin.
	 *
	 * @return the skin
	 */
	@Override
	public SKIN getSkin() {
		return skin;
	}

	/**
	 * Gets the parser.
	 *
	 * @return the parser
	 */
	@Override
	public IParser getParser() {
		return parser;
	}

	/**
	 * Gets the formatter.
	 *
	 * @return the formatter
	 */
	@Override
	public IFormatter getFormatter() {
		return formatter;
	}

	/**
	 * Gets the transformer.
	 *
	 * @return the transformer
	 */
	@Override
	public ITransformer getTransformer() {
		return transformer;
	}

	/**
	 * Convert directory.
	 *
	 * @param aSourceDirectory
	 *            the a source directory
	 * @param aTargetDirectory
	 *            the a target directory
	 * @throws Exception
	 *             the exception
	 */
	@Override
	public void convertDirectory(String aSourceDirectory, String aTargetDirectory) throws Exception {

		System.out.println(getSkin() + ":" + "Converting source directory(" + aSourceDirectory + ") to target directory("
				+ aTargetDirectory + ")");

		// Only files with the java extension are listed, recursively, whatever the target skin;
		// the relative paths are appended to both directories by plain concatenation, so
		// separators must line up.
		for (String aRelativeSourceFilePath : FileUtil.getRelativeFilePathList(aSourceDirectory,
				FileUtil.getFileFilter(SKIN.JAVA.getExtension()), true)) {

			// The target path swaps everything after the last dot for the skin extension, e.g.
			// "/a/Foo.java" becomes "/a/Foo.dart". A relative path without a dot would make
			// lastIndexOf return -1 and substring throw.
			String aTargetFilePath = aTargetDirectory + aRelativeSourceFilePath.substring(0,
					aRelativeSourceFilePath.lastIndexOf(".")) + "." + getSkin().getExtension();

			convertFile(aSourceDirectory, aRelativeSourceFilePath, aTargetFilePath);
		}
	}

	/**
	 * Convert file.
	 *
	 * @param aSourceDirectory
	 *            the a source directory
	 * @param aSourceFile
	 *            the a source file
	 * @param aTargetFile
	 *            the a target file
	 * @throws Exception
	 *             the exception
	 */
	@Override
	public void convertFile(String aSourceDirectory, String aSourceFile, String aTargetFile) throws Exception {

		String aSourceFilePath = aSourceDirectory + aSourceFile;

		System.out.println(getSkin() + ":" + "Converting source(" + aSourceFilePath + ") to target(" + aTargetFile + ")");

		// process before (source format)
		getFormatter().clearImportLines();
		// Import lines are cleared before each file so imports gathered for the previous file do
		// not leak into this one, since the formatter instance is shared across files.
		getFormatter().processBefore(aSourceDirectory, aSourceFile);

		// get lines
		List<String> aBefore = FileUtil.getLineList(aSourceFilePath);

		// transform before; empty content produces no target file
		List<String> transformedBefore = getTransformer().processBefore(aBefore);
		// A null or empty result from the before transformation skips parsing and writing, so no
		// target file is created for that source.
		if (!Util.isEmptyOrNullCollection(transformedBefore)) {

			// get compilation unit wrapper
			CompilationUnitWrapper anUnitWrapper = getParser().createWrapperFromSource(Util.formatCollectionAsString(transformedBefore, '\n'));

			// format
			StringBuilder buffer = new StringBuilder();
			// The formatter writes into the buffer, which is then split back into lines so the
			// after replacements work line by line.
			getFormatter().formatCompilationUnit(buffer, anUnitWrapper);

			// get lines
			List<String> aAfter = Util.parseAsStringList(buffer.toString(), '\n');

			// transform after (target format)
			List<String> transformedAfter = getTransformer().processAfter(aAfter);

			// set file content
			String aFinalContent = Util.formatCollectionAsString(transformedAfter, '\n');

			// The target file is written only after every stage has succeeded; an exception at any
			// step leaves that file unwritten.
			FileUtil.setContent(aTargetFile, aFinalContent);

			System.out.println(aFinalContent);
		}
	}
}
