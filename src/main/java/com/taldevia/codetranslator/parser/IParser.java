/*
 * Contract for a parser tied to a target skin that builds a CompilationUnitWrapper from a file
 * path or from source text.
 */
package com.taldevia.codetranslator.parser;

import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.skin.SKIN;

public interface IParser
{
    SKIN getSkin();

    CompilationUnitWrapper createWrapperFromFile(String aFilePath) throws Exception;
    CompilationUnitWrapper createWrapperFromSource(String aContent) throws Exception;
}
