/*
 * Wraps an instanceof test, exposing the tested expression as an expression wrapper and the type
 * it is checked against as a type wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.InstanceOfExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public class InstanceOfExprWrapper extends AbstractExpressionWrapper{
	public InstanceOfExprWrapper(NodeWrapper aParentNode, InstanceOfExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public InstanceOfExpr getInstanceOfExpr()
	{
		return (InstanceOfExpr)(getNode());
	}
	
	public AbstractTypeWrapper getType() throws Exception
	{
		// In o instanceof String, getType yields String and getExpression yields o.
		return (AbstractTypeWrapper)getOrCreateWrapper(getInstanceOfExpr().getType());
	}
	
	public AbstractExpressionWrapper getExpression() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getInstanceOfExpr().getExpression());
	}
}
