/*
 * Wraps a marker annotation such as @Override, which has a name but no arguments, so it adds only
 * a typed accessor on top of the inherited name lookup.
 */
package com.taldevia.codetranslator.model.expression.annotation;

import com.github.javaparser.ast.expr.MarkerAnnotationExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class MarkerAnnotationExprWrapper extends AbstractAnnotationExprWrapper{

	public MarkerAnnotationExprWrapper(NodeWrapper aParentNode, MarkerAnnotationExpr aNode)throws Exception {
		super(aParentNode, aNode);
	}
	public MarkerAnnotationExpr getMarkerAnnotationExpr() {
		return (MarkerAnnotationExpr)getNode();
	}
}
