/*
 * Wraps a break statement and exposes its optional label as a SimpleNameWrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.BreakStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;

public class BreakStmtWrapper extends AbstractStmtWrapper
{
	public BreakStmtWrapper(NodeWrapper aParentNode, BreakStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public BreakStmt getBreakStmt()
	{
		return ((BreakStmt)getNode());
	}

	public boolean hasLabel()
	{
		return (getBreakStmt().getLabel().isPresent());
	}

	/**
	 * Throws when hasLabel is false, because the optional label is read with get; for break outer
	 * it wraps outer.
	 */
	public SimpleNameWrapper getLabel() throws Exception
	{
		return ((SimpleNameWrapper)getOrCreateWrapper(getBreakStmt().getLabel().get()));
	}
}
