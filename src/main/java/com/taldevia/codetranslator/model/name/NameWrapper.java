/*
 * Wraps a possibly qualified name and rebuilds its dotted text from the chain of qualifiers.
 */
package com.taldevia.codetranslator.model.name;

import com.github.javaparser.ast.expr.Name;
import com.taldevia.codetranslator.model.NodeWrapper;

public class NameWrapper extends NodeWrapper
{
	public NameWrapper(NodeWrapper aParentNode, Name aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public Name getName()
	{
		return ((Name) getNode());
	}

	public boolean hasQualifier()
	{
		return (getName().getQualifier().isPresent());
	}

	/**
	 * Throws when hasQualifier is false, because the optional qualifier is read with get.
	 */
	public NameWrapper getQualifier() throws Exception
	{
		return ((NameWrapper) getOrCreateWrapper(getName().getQualifier().get()));
	}

	public String getIdentifier()
	{
		return (getName().getIdentifier());
	}

	/**
	 * Recurses down to the outermost qualifier and joins with dots: for a.b.c, "a" becomes "a.b",
	 * then "a.b.c".
	 */
	public String getFullName() throws Exception
	{
		if (hasQualifier())
		{
			return (getQualifier().getFullName() + "." + getIdentifier());
		}

		return (getIdentifier());
	}
}
