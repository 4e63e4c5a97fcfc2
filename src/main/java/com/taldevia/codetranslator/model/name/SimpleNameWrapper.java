/*
 * Wraps one unqualified identifier, such as a parameter name or a statement label, and exposes its
 * text with no qualifier handling.
 */
package com.taldevia.codetranslator.model.name;

import com.github.javaparser.ast.expr.SimpleName;
import com.taldevia.codetranslator.model.NodeWrapper;

public class SimpleNameWrapper extends NodeWrapper
{
	public SimpleNameWrapper(NodeWrapper aParentNode, SimpleName aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public SimpleName getSimpleName()
	{
		return ((SimpleName) getNode());
	}

	public String getIdentifier()
	{
		return (getSimpleName().getIdentifier());
	}
}
