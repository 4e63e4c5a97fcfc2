/*
 * Lists the target languages and pairs each with a file extension; Transformer also puts the
 * constant's name into its marker prefixes.
 */
package com.taldevia.codetranslator.skin;

public enum SKIN
{
    JAVA                ("java")
,   REACT               ("js")
,   DART                ("dart")
;

    private final String extension;

    private SKIN(String anExtension)
    {
        extension               = anExtension;
    }

    public String getExtension()
    {
        return extension;
    }
}
