/*
 * Wraps a do-while loop, giving its body as a statement wrapper and its loop condition as an
 * expression wrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.DoStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class DoStmtWrapper extends AbstractStmtWrapper
{
	public DoStmtWrapper(NodeWrapper aParentNode, DoStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public DoStmt getDoStmt()
	{
		return ((DoStmt)getNode());
	}

	/**
	 * The body may be a block or a single statement, so callers use the AbstractStmtWrapper
	 * predicates to tell the two apart.
	 */
	public AbstractStmtWrapper getBody() throws Exception
	{
		return ((AbstractStmtWrapper)getOrCreateWrapper(getDoStmt().getBody()));
	}
	
	public AbstractExpressionWrapper getCondition() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getDoStmt().getCondition()));
	}
}
