/*
 * Wraps a long literal and returns its text unparsed, including the L suffix, so 10L comes back as
 * "10L"; the value class is Long.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.LongLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class LongLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public LongLiteralExprWrapper(NodeWrapper aParentNode, LongLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public LongLiteralExpr getLongLiteralExpr() {
		return (LongLiteralExpr)getNode();
	}

	public String getValue() {
		return getLongLiteralExpr().getValue();
	}

	@Override
	protected Class<?> getValueClass() {
		return Long.class;
	}
}
