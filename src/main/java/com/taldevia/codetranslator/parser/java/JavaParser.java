/*
 * Parser bound to the JAVA skin; all of its parsing comes from AbstractParser.
 */
package com.taldevia.codetranslator.parser.java;

import com.taldevia.codetranslator.parser.AbstractParser;
import com.taldevia.codetranslator.skin.SKIN;

public class JavaParser extends AbstractParser
{
    public JavaParser() throws Exception
    {
        super(SKIN.JAVA);
    }
}
