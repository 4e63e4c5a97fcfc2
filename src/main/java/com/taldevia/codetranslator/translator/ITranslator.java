package com.taldevia.codetranslator.translator;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.parser.IParser;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.codetranslator.transformer.ITransformer;

/**
 * The Interface ITranslator.
 */
public interface ITranslator {

	/**
	 * Gets the skin.
	 *
	 * @return the skin
	 */
	public SKIN getSkin();

	/**
	 * Gets the parser.
	 *
	 * @return the parser
	 */
	public IParser getParser();

	/**
	 * Gets the formatter.
	 *
	 * @return the formatter
	 */
	public IFormatter getFormatter();

	/**
	 * Gets the transformer.
	 *
	 * @return the transformer
	 */
	public ITransformer getTransformer();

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
	public void convertDirectory(String aSourceDirectory, String aTargetDirectory) throws Exception;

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
	public void convertFile(String aSourceDirectory, String aSourceFile, String aTargetFile) throws Exception;
}
