/*
 * Wraps an annotation with one unnamed argument, such as @A(5) or @A({1, 2}), and exposes that
 * argument as an expression wrapper.
 */
package com.taldevia.codetranslator.model.expression.annotation;

import com.github.javaparser.ast.expr.SingleMemberAnnotationExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class SingleMemberAnnotationExprWrapper extends AbstractAnnotationExprWrapper{

	public SingleMemberAnnotationExprWrapper(NodeWrapper aParentNode, SingleMemberAnnotationExpr aNode)throws Exception {
		super(aParentNode, aNode);
	}
	public SingleMemberAnnotationExpr getSingleMemberAnnotationExpr() {
		return (SingleMemberAnnotationExpr)getNode();
	}
	/**
	 * The argument may be any expression, such as an array initializer, so the cast assumes only
	 * the common AbstractExpressionWrapper type.
	 */
	public AbstractExpressionWrapper getMemberValue()throws Exception {
		return (AbstractExpressionWrapper)getOrCreateWrapper(getSingleMemberAnnotationExpr().getMemberValue());
	}
}
