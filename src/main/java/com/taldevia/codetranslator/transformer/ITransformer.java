/*
 * Contract for line-based pre- and post-processing of source, driven by marker comments. The
 * string constants are the tokens that Transformer joins into its per-skin markers.
 * addAfterReplacement registers text substitutions for the after pass.
 */
package com.taldevia.codetranslator.transformer;

import com.taldevia.codetranslator.skin.SKIN;

import java.util.List;

public interface ITransformer
{
    String CLASSIGNORE                    = "CLASSIGNORE";
    String IGNORE                         = "IGNORE";
    String REPLACE                        = "REPLACE";
    String BEFORE                         = "BEFORE";
    String AFTER                          = "AFTER";

    SKIN getSkin();

    List<String> processBefore(List<String> aLines);

    List<String> processAfter(List<String> aLines);

    boolean isFullIgnoreInstruction(String aLine);

    boolean isBeforeReplaceInstruction(String aLine);

    boolean isBeforeIgnoreInstruction(String aLine);

    boolean isAfterReplaceInstruction(String aLine);

    boolean isAfterIgnoreInstruction(String aLine);

    String getBeforeReplaceInstruction(String aLine);

    String getAfterReplaceInstruction(String aLine);

    boolean isComment(String aLine);

    void addAfterReplacement(String aKey, String aValue);
}
