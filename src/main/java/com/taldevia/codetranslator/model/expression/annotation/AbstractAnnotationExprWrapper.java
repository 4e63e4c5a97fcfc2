/*
 * Base for the three annotation wrappers below: it holds a JavaParser AnnotationExpr and exposes
 * its name as a wrapped node, while each subclass adds access to its own kind of arguments.
 */
package com.taldevia.codetranslator.model.expression.annotation;

import com.github.javaparser.ast.expr.AnnotationExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.name.NameWrapper;

public class AbstractAnnotationExprWrapper extends AbstractExpressionWrapper{

	/**
	 * Protected, so only subclasses or classes in this package can create one.
	 */
	protected AbstractAnnotationExprWrapper(NodeWrapper aParentNode, AnnotationExpr aNode)throws Exception {
		super(aParentNode, aNode);
	}

	public AnnotationExpr getAnnotationExpr() {
		return (AnnotationExpr)getNode();
	}
	
	public NameWrapper getName()throws Exception {
		// The cast throws ClassCastException if getOrCreateWrapper returns some other wrapper type
		// for the Name node.
		return (NameWrapper)getOrCreateWrapper(getAnnotationExpr().getName());
	}
}
