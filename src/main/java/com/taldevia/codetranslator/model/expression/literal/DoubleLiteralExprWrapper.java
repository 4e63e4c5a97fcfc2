/*
 * Wraps a floating-point literal and returns its source text rather than a parsed number, so 1.5f
 * or 2e3 come back unchanged as strings; the value class is Double even when the literal has a
 * float suffix.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.DoubleLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class DoubleLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public DoubleLiteralExprWrapper(NodeWrapper aParentNode, DoubleLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public DoubleLiteralExpr getDoubleLiteralExpr() {
		return (DoubleLiteralExpr)getNode();
	}

	public String getValue() {
		return getDoubleLiteralExpr().getValue();
	}

	@Override
	protected Class<?> getValueClass() {
		return Double.class;
	}
}
