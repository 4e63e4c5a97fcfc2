/*
 * Common base for the literal wrappers: it narrows getNode to LiteralExpr and makes each subclass
 * report, through getValueClass, the Java class that its kind of literal matches.
 */
package com.taldevia.codetranslator.model.expression.literal;

import com.github.javaparser.ast.expr.LiteralExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public abstract class AbstractLiteralExprWrapper extends AbstractExpressionWrapper{

	public AbstractLiteralExprWrapper(NodeWrapper aParentNode, LiteralExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}

	@Override
	public LiteralExpr getNode() {
		return (LiteralExpr)super.getNode();
	}

	protected abstract Class<?> getValueClass();
}
