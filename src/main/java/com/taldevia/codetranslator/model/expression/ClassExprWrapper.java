/*
 * Wraps a class literal such as String.class, offering both its printed text and its type as a
 * wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.ClassExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public class ClassExprWrapper extends AbstractExpressionWrapper{
	public ClassExprWrapper(NodeWrapper aParentNode, ClassExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public ClassExpr getClassExpr()
	{
		return (ClassExpr)(getNode());
	}
	
	public String getName()
	{
		// Prints the whole expression, so the result keeps the .class suffix, e.g. String.class
		// rather than String.
		return getClassExpr().toString();
	}
	
	public AbstractTypeWrapper getType() throws Exception
	{
		return (AbstractTypeWrapper)getOrCreateWrapper(getClassExpr().getType());
	}
}
