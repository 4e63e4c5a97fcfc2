/*
 * Wraps a statement made of a single expression, such as a call or an assignment followed by a
 * semicolon, and exposes that expression as a wrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class ExpressionStmtWrapper extends AbstractStmtWrapper
{
	public ExpressionStmtWrapper(NodeWrapper aParentNode, ExpressionStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public ExpressionStmt getExpressionStmt()
	{
		return ((ExpressionStmt)getNode());
	}

	public AbstractExpressionWrapper getExpression() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getExpressionStmt().getExpression()));
	}
}
