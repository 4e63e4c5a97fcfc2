package com.taldevia.codetranslator.translator.react;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.react.ReactFormatter;
import com.taldevia.codetranslator.parser.IParser;
import com.taldevia.codetranslator.parser.java.JavaParser;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.codetranslator.transformer.ITransformer;
import com.taldevia.codetranslator.transformer.Transformer;
import com.taldevia.codetranslator.translator.AbstractTranslator;

/**
 * The Class ReactTranslator.
 */
public class ReactTranslator extends AbstractTranslator {

	/**
	 * Instantiates a new react translator.
	 *
	 * @throws Exception
	 *             the exception
	 */
	public ReactTranslator() throws Exception {
		// The REACT skin supplies the target file extension and the transformer's skin-specific
		// rules.
		super(SKIN.REACT);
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
		// Sources are read as Java regardless of the React target.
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
		return new ReactFormatter();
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
		// Unlike the Dart translator, no after replacements are added here.
		return new Transformer(getSkin());
	}
}
