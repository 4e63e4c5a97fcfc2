/*
 * Wraps the null literal; the node holds no value to read, so getValue returns the fixed text
 * "null" and the value class falls back to Object.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.NullLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class NullLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public NullLiteralExprWrapper(NodeWrapper aParentNode, NullLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public NullLiteralExpr getNullLiteralExpr() {
		return (NullLiteralExpr)getNode();
	}

	public String getValue() {
		return "null";
	}

	@Override
	protected Class<?> getValueClass() {
		return Object.class;
	}
}
