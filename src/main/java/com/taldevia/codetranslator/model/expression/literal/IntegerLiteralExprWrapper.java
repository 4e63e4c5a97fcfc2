/*
 * Wraps an int literal and returns its text as written, e.g. 0x1F or 1_000, leaving any conversion
 * to a number to the caller; the value class is Integer.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.IntegerLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class IntegerLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public IntegerLiteralExprWrapper(NodeWrapper aParentNode, IntegerLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public IntegerLiteralExpr getIntegerLiteralExpr() {
		return (IntegerLiteralExpr)getNode();
	}

	public String getValue() {
		return getIntegerLiteralExpr().getValue();
	}

	@Override
	protected Class<?> getValueClass() {
		return Integer.class;
	}
}
