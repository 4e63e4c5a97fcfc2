/*
 * Rewrites lists of source lines in two passes, steered by marker comments that name a skin.
 * processBefore handles BEFORE markers and can drop a whole file. processAfter handles AFTER
 * markers, drops lone semicolon lines and then applies the regex substitutions collected through
 * addAfterReplacement, so those must be registered before processAfter runs. Every predicate and
 * getter matches trimmed lines against prefixes fixed in the constructor.
 */
package com.taldevia.codetranslator.transformer;

import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Transformer implements ITransformer
{
    private final SKIN         skin;
    private final String                FULL_IGNORE;
    private final String                BEFORE_REPLACE;
    private final String                BEFORE_IGNORE;
    private final String                AFTER_REPLACE;
    private final String                AFTER_IGNORE;
    /**
     * A TreeMap, so processAfter applies the keys in ascending string order, each substitution
     * working on the result of the one before; adding a key again keeps only the last value.
     */
    private final Map<String,String>    afterReplacements       = new TreeMap<>();

    public Transformer(SKIN aSkin)
    {
        skin                                                    = aSkin;
        // Uses the enum name, so SKIN.DART gives markers such as //@DART@CLASSIGNORE,
        // //@DART@BEFORE@REPLACE: and //@DART@AFTER@IGNORE; markers naming other skins never
        // match.
        FULL_IGNORE                                             = "//@"+skin+"@"+CLASSIGNORE;
        BEFORE_REPLACE                                          = "//@"+skin+"@"+BEFORE+"@"+REPLACE+":";
        BEFORE_IGNORE                                           = "//@"+skin+"@"+BEFORE+"@"+IGNORE;
        AFTER_REPLACE                                           = "//@"+skin+"@"+AFTER+"@"+REPLACE+":";
        AFTER_IGNORE                                            = "//@"+skin+"@"+AFTER+"@"+IGNORE;
    }

    @Override
    public SKIN getSkin()
    {
        return skin;
    }

    @Override
    public void addAfterReplacement(String aKey, String aValue)
    {
        afterReplacements.put(aKey, aValue);
    }

    @Override
    public List<String> processBefore(List<String> aLines)
    {
        // A class-ignore marker only counts on the first line; there the whole file is dropped and
        // null returned, as for an empty file.
        if (Util.isEmptyOrNullCollection(aLines) || isFullIgnoreInstruction(aLines.get(0)))
        {
            return null;
        }
        final List<String>      aNewLines       = new ArrayList<>();
        String                  instruction     = null;
        // Pending state: instruction holds replacement text for the next code line, and ignore is
        // only ever null or true. If both are pending, the replacement wins and the ignore waits:
        // an ignore marker, then a replace marker, then code lines A and B give the replacement
        // text and drop B.
        Boolean                 ignore          = null;
        // A replace or ignore marker applies to the next code line, skipping comment and blank
        // lines between them.
        for (String aLine : aLines)
        {
            // Marker lines are never copied out. A second replace marker before any code line
            // overwrites the first, and a marker still pending at the end is discarded.
            if (isBeforeIgnoreInstruction(aLine))
            {
                ignore                          = true;
                continue;
            }
            else if (isBeforeReplaceInstruction(aLine))
            {
                instruction                     = getBeforeReplaceInstruction(aLine);
                continue;
            }
            if (!isComment(aLine) && !aLine.trim().isEmpty())
            {
                if (instruction != null)
                {
                    // The code line is replaced whole and loses its own indentation; only spaces
                    // written after the marker's colon are kept.
                    aLine                       = instruction;
                    instruction                 = null;
                }
                else if ((ignore != null) && (ignore != false))
                {
                    aLine                       = null;
                    ignore                      = null;
                }
            }
            // Lines made of a lone semicolon are kept here, since the source may need them, as
            // after enum constants; processAfter drops them from the output.
            if (aLine != null)
            {
                aNewLines.add(aLine);
            }
        }
        return aNewLines;
    }

    @Override
    public List<String> processAfter(List<String> aLines)
    {
        final List<String>      aNewLines       = new ArrayList<>();
        String                  instruction     = null;
        Boolean                 ignore          = null;
        // There is no null or empty check here: a null list throws NullPointerException, and an
        // empty one yields an empty list.
        for (String aLine : aLines)
        {
            if (isAfterIgnoreInstruction(aLine))
            {
                ignore                          = true;
                continue;
            }
            else if (isAfterReplaceInstruction(aLine))
            {
                instruction                     = getAfterReplaceInstruction(aLine);
                continue;
            }
            if (!isComment(aLine) && !aLine.trim().isEmpty())
            {
                if (instruction != null)
                {
                    aLine                       = instruction;
                    instruction                 = null;
                }
                else if ((ignore != null) && (ignore != false))
                {
                    aLine                       = null;
                    ignore                      = null;
                }
            }
            // Lone semicolons are dropped even when a replace marker produced them. Substitutions
            // then run on every kept line, comments and replacement text included.
            if ((aLine != null) && !aLine.trim().equals(";"))
            {
                for (final String aKey : afterReplacements.keySet())
                {
                    final String               aValue                      = afterReplacements.get(aKey);

                    // replaceAll reads each key as a regular expression and each value as a
                    // replacement pattern, so characters such as ., ( or $ need escaping; the key
                    // \bint\b with the value num turns int count into num count.
                    aLine                       = aLine.replaceAll(aKey, aValue);
                }
                aNewLines.add(aLine);
            }
        }
        return aNewLines;
    }

    @Override
    public boolean isFullIgnoreInstruction(String aLine)
    {
        // A marker counts only at the start of the trimmed line: null or empty lines, and code
        // followed by a marker, give false. The other four predicates follow the same rule with
        // their own prefix.
        if (!Util.isEmptyOrNullString(aLine))
        {
            aLine                       = aLine.trim();
            if (aLine.startsWith(FULL_IGNORE))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBeforeReplaceInstruction(String aLine)
    {
        if (!Util.isEmptyOrNullString(aLine))
        {
            aLine                       = aLine.trim();
            if (aLine.startsWith(BEFORE_REPLACE))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBeforeIgnoreInstruction(String aLine)
    {
        if (!Util.isEmptyOrNullString(aLine))
        {
            aLine                       = aLine.trim();
            if (aLine.startsWith(BEFORE_IGNORE))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAfterReplaceInstruction(String aLine)
    {
        if (!Util.isEmptyOrNullString(aLine))
        {
            aLine                       = aLine.trim();
            if (aLine.startsWith(AFTER_REPLACE))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAfterIgnoreInstruction(String aLine)
    {
        if (!Util.isEmptyOrNullString(aLine))
        {
            aLine                       = aLine.trim();
            if (aLine.startsWith(AFTER_IGNORE))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getBeforeReplaceInstruction(String aLine)
    {
        if (isBeforeReplaceInstruction(aLine))
        {
            aLine                       = aLine.trim();
            final int                   index           = aLine.indexOf(BEFORE_REPLACE);
            if (index >= 0)
            {
                // After trimming, startsWith guarantees index 0, so this returns everything after
                // the colon, or an empty string for a bare marker; lines that are not markers give
                // null.
                return aLine.substring(index+BEFORE_REPLACE.length(), aLine.length());
            }
        }

        return null;
    }

    @Override
    public String getAfterReplaceInstruction(String aLine)
    {
        if (isAfterReplaceInstruction(aLine))
        {
            aLine                       = aLine.trim();
            final int                   index           = aLine.indexOf(AFTER_REPLACE);
            if (index >= 0)
            {
                // The same extraction for the after pass: //@DART@AFTER@REPLACE:x returns x.
                return aLine.substring(index+AFTER_REPLACE.length(), aLine.length());
            }
        }

        return null;
    }

    @Override
    public boolean isComment(String aLine)
    {
        if (!Util.isEmptyOrNullString(aLine))
        {
            aLine                       = aLine.trim();
            // A trimmed line counts as a comment when it opens a block or line comment or starts
            // with an asterisk, as continuation lines often do; text inside a block comment
            // without a leading asterisk is treated as code.
            if (aLine.startsWith("/*"))
            {
                return true;
            }
            else if (aLine.startsWith("//"))
            {
                return true;
            }
            else if (aLine.startsWith("*"))
            {
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws FileNotFoundException, IOException
    {
        // Runs processBefore with the DART skin on the lines of a fixed file read by
        // FileUtil.getLineList, then prints the resulting list, or null.
        final Transformer           aProcessor                                  = new Transformer(SKIN.DART);
        System.out.println(aProcessor.processBefore(FileUtil.getLineList("C:\\neptuneo\\dev\\java\\neptuneo\\neptuneoDataType\\src\\main\\java\\com\\taldevia\\datatype\\util\\checker\\LongChecker.java")));
    }
}
