/*
 * Wraps an assert statement and exposes its checked condition and optional message as expression
 * wrappers.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.AssertStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class AssertStmtWrapper extends AbstractStmtWrapper
{
	public AssertStmtWrapper(NodeWrapper aParentNode, AssertStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public AssertStmt getAssertStmt()
	{
		return ((AssertStmt)getNode());
	}

	public AbstractExpressionWrapper getCheck() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getAssertStmt().getCheck()));
	}
	
	public boolean hasMessage()
	{
		return (getAssertStmt().getMessage().isPresent());
	}
	
	/**
	 * Throws when hasMessage is false, since the optional message is read with get; for assert x >
	 * 0 : "bad" it wraps the "bad" literal.
	 */
	public AbstractExpressionWrapper getMessage() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getAssertStmt().getMessage().get()));
	}
}
