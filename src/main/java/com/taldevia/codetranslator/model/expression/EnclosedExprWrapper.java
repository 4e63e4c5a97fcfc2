/*
 * Wraps a parenthesized expression, with getInner giving what sits inside the parentheses as an
 * expression wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.EnclosedExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class EnclosedExprWrapper extends AbstractExpressionWrapper{
	public EnclosedExprWrapper(NodeWrapper aParentNode, EnclosedExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public EnclosedExpr getEnclosedExpr()
	{
		return (EnclosedExpr)(getNode());
	}
	
	public AbstractExpressionWrapper getInner() throws Exception
	{
		// For ((a)) the inner node is again enclosed, so each pair of parentheses is one level.
		return (AbstractExpressionWrapper)getOrCreateWrapper(getEnclosedExpr().getInner());
	}
}
