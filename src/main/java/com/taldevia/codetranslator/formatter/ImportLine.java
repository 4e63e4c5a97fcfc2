package com.taldevia.codetranslator.formatter;

/**
 * An import that the formatter generates, as a path and a name joined by the skin's import
 * separator.
 */
public class ImportLine
{
    private final String path;
    private final String name;

    /**
     * Both values are stored as given, and null is not checked here.
     */
    public ImportLine(final String aPath,
                      final String aName)
    {
        path = aPath;
        name = aName;
    }

    public String getPath()
    {
        return path;
    }

    public String getName()
    {
        return name;
    }
}
