/*
 * Wraps a two-operand expression, exposing its operator as source text and each operand as an
 * expression wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.BinaryExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class BinaryExprWrapper extends AbstractExpressionWrapper{
	public BinaryExprWrapper(NodeWrapper aParentNode, BinaryExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public BinaryExpr getBinaryExpr()
	{
		return (BinaryExpr)(getNode());
	}
	
	public String getOperator()
	{
		return getBinaryExpr().getOperator().asString();
	}
	
	/**
	 * Operands may themselves be binary: a + b * c has left a and right b * c, following the
	 * parser's precedence.
	 */
	public AbstractExpressionWrapper getLeft() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getBinaryExpr().getLeft());
	}
	
	public AbstractExpressionWrapper getRight() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getBinaryExpr().getRight());
	}
	
}
