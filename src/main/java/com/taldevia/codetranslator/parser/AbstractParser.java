/*
 * Turns Java source, taken from a file path or from a string, into a CompilationUnitWrapper by
 * parsing it with the JavaParser library and wrapping the resulting tree. The skin given to the
 * constructor is only stored and returned by getSkin, so parsing is the same for every skin. File
 * or syntax errors surface as exceptions from these methods.
 */
package com.taldevia.codetranslator.parser;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.skin.SKIN;

import java.io.File;

public abstract class AbstractParser implements IParser
{
    private final SKIN         skin;

    protected AbstractParser(SKIN aSkin) throws Exception
    {
        skin                                                = aSkin;
    }

    @Override
    public SKIN getSkin()
    {
        return skin;
    }

    public CompilationUnitWrapper createWrapper(String aFilePath) throws Exception
    {
        // This is the library class com.github.javaparser.JavaParser, not the subclass with the
        // same simple name in the parser.java package.
        final CompilationUnit          anUnit                                  = JavaParser.parse(new File(aFilePath));
        final CompilationUnitWrapper   anUnitWrapper                           = new CompilationUnitWrapper(anUnit);

        return anUnitWrapper;
    }

    @Override
    public CompilationUnitWrapper createWrapperFromFile(String aFilePath) throws Exception
    {
        final CompilationUnit          anUnit                                  = JavaParser.parse(new File(aFilePath));
        final CompilationUnitWrapper   anUnitWrapper                           = new CompilationUnitWrapper(anUnit);

        return anUnitWrapper;
    }

    @Override
    public CompilationUnitWrapper createWrapperFromSource(String aContent) throws Exception
    {
        final CompilationUnit          anUnit                                  = JavaParser.parse(aContent);
        final CompilationUnitWrapper   anUnitWrapper                           = new CompilationUnitWrapper(anUnit);

        return anUnitWrapper;
    }
}
