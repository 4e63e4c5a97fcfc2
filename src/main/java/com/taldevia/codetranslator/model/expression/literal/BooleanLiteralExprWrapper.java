/*
 * Wraps a true or false literal; unlike most of the other literal wrappers, getValue returns the
 * parsed boolean rather than source text, and the value class is Boolean.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.BooleanLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class BooleanLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public BooleanLiteralExprWrapper(NodeWrapper aParentNode, BooleanLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public BooleanLiteralExpr getBooleanLiteralExpr() {
		return (BooleanLiteralExpr)getNode();
	}

	public boolean getValue() {
		return getBooleanLiteralExpr().getValue();
	}

	@Override
	protected Class<?> getValueClass() {
		return Boolean.class;
	}
}
