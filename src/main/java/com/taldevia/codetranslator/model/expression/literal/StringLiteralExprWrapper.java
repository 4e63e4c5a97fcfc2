/*
 * Wraps a string literal; getValue returns the text between the quotes with escape sequences left
 * as written, so a literal holding a\tb keeps its backslash, and the value class is String.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.StringLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class StringLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public StringLiteralExprWrapper(NodeWrapper aParentNode, StringLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public StringLiteralExpr getStringLiteralExpr() {
		return (StringLiteralExpr)super.getNode();
	}

	public String getValue() {
		return getStringLiteralExpr().getValue();
	}

	@Override
	protected Class<?> getValueClass() {
		return String.class;
	}
}
