/*
 * Wraps a ternary expression c ? a : b, exposing each of its three parts as an expression wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.ConditionalExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class ConditionalExprWrapper extends AbstractExpressionWrapper{
	public ConditionalExprWrapper(NodeWrapper aParentNode, ConditionalExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public ConditionalExpr getConditionalExpr()
	{
		return (ConditionalExpr)(getNode());
	}
	
	public AbstractExpressionWrapper getCondition() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getConditionalExpr().getCondition());
	}
	
	/**
	 * Else is the part after the colon: in x > 0 ? x : -x the condition is x > 0, then is x and
	 * else is -x.
	 */
	public AbstractExpressionWrapper getElse() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getConditionalExpr().getElseExpr());
	}
	
	public AbstractExpressionWrapper getThen() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getConditionalExpr().getThenExpr());
	}
}
