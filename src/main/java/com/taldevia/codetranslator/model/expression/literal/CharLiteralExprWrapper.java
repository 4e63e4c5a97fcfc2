/*
 * Wraps a char literal; getValue returns the text between the single quotes as a String with
 * escapes left as written, so '\n' yields a two-character string, and the value class is
 * Character.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.CharLiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class CharLiteralExprWrapper extends AbstractLiteralExprWrapper{

	public CharLiteralExprWrapper(NodeWrapper aParentNode, CharLiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public CharLiteralExpr getCharLiteralExpr() {
		return (CharLiteralExpr)getNode();
	}

	public String getValue() {
		return getCharLiteralExpr().getValue();
	}

	@Override
	protected Class<?> getValueClass() {
		return Character.class;
	}
}
