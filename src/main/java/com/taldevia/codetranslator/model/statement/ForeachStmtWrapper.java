/*
 * Wraps an enhanced for loop, exposing the declared loop variable, the iterable expression and the
 * body as wrappers.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.ForeachStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.expression.VariableDeclarationExprWrapper;

public class ForeachStmtWrapper extends AbstractStmtWrapper
{
	public ForeachStmtWrapper(NodeWrapper aParentNode, ForeachStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public ForeachStmt getForeachStmt()
	{
		return ((ForeachStmt)getNode());
	}

	public AbstractStmtWrapper getBody() throws Exception
	{
		return ((AbstractStmtWrapper)getOrCreateWrapper(getForeachStmt().getBody()));
	}
	
	public AbstractExpressionWrapper getIterable() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getForeachStmt().getIterable()));
	}
	
	/**
	 * The loop variable is a variable declaration expression, so for (String s : names) this wraps
	 * String s, while getIterable wraps names.
	 */
	public VariableDeclarationExprWrapper getVariable() throws Exception
	{
		return ((VariableDeclarationExprWrapper)getOrCreateWrapper(getForeachStmt().getVariable()));
	}
}
