package com.taldevia.codetranslator.translator.java;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.java.JavaFormatter;
import com.taldevia.codetranslator.parser.IParser;
import com.taldevia.codetranslator.parser.java.JavaParser;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.codetranslator.transformer.ITransformer;
import com.taldevia.codetranslator.transformer.Transformer;
import com.taldevia.codetranslator.translator.AbstractTranslator;

/**
 * The Class JavaTranslator.
 */
public class JavaTranslator extends AbstractTranslator {

	/**
	 * Instantiates a new java translator.
	 *
	 * @throws Exception
	 *             the exception
	 */
	public JavaTranslator() throws Exception {
		// The JAVA skin keeps the java extension, so convertDirectory writes each target with the
		// same file name as its source.
		super(SKIN.JAVA);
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
		// Java is the only source syntax; every translator shares this parser and differs only in
		// formatter and transformer.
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
		return new JavaFormatter();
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
		// No extra replacements are registered, so the output depends only on JavaFormatter and
		// the skin's default transformer.
		return new Transformer(getSkin());
	}
}
