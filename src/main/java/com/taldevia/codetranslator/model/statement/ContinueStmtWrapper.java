/*
 * Wraps a continue statement and exposes its optional label both as a wrapper and as plain text.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.ContinueStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;

public class ContinueStmtWrapper extends AbstractStmtWrapper
{
	public ContinueStmtWrapper(NodeWrapper aParentNode, ContinueStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public ContinueStmt getContinueStmt()
	{
		return ((ContinueStmt)getNode());
	}

	public boolean hasLabel()
	{
		return (getContinueStmt().getLabel().isPresent());
	}
	
	/**
	 * Gives the label text, or an empty string for an unlabeled continue, so callers can append it
	 * without checking hasLabel first; continue outer gives "outer".
	 */
	public String convertLabel() throws Exception
	{
		if (hasLabel())
		{
			return (getLabel().getIdentifier());
		}

		return ("");
	}

	public SimpleNameWrapper getLabel() throws Exception
	{
		return ((SimpleNameWrapper)getOrCreateWrapper(getContinueStmt().getLabel().get()));
	}
}
