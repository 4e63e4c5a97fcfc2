/*
 * Wraps a cast such as (String) o, exposing the target type as a type wrapper and the operand as
 * an expression wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.CastExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public class CastExprWrapper extends AbstractExpressionWrapper{
	public CastExprWrapper(NodeWrapper aParentNode, CastExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public CastExpr getCastExpr()
	{
		return (CastExpr)(getNode());
	}
	
	public AbstractExpressionWrapper getExpression() throws Exception{
		// The operand is the expression being converted: o in (String) o, while getType gives
		// String.
		return (AbstractExpressionWrapper)getOrCreateWrapper(getCastExpr().getExpression());
	}
	
	public AbstractTypeWrapper getType() throws Exception{
		return (AbstractTypeWrapper)getOrCreateWrapper(getCastExpr().getType());
	}
}
