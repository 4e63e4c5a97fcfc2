/*
 * Wraps an indexed read such as a[i], exposing the array expression as the name and the subscript
 * as the index, each as an expression wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.ArrayAccessExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class ArrayAccessExprWrapper extends AbstractExpressionWrapper{
	public ArrayAccessExprWrapper(NodeWrapper aParentNode, ArrayAccessExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public ArrayAccessExpr getArrayAccessExpr()
	{
		return (ArrayAccessExpr)(getNode());
	}
	
	public AbstractExpressionWrapper getIndex() throws Exception{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getArrayAccessExpr().getIndex());
	}
	
	/**
	 * For a[i][j] the name is itself the access a[i], so nested subscripts unwind through repeated
	 * getName calls.
	 */
	public AbstractExpressionWrapper getName() throws Exception{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getArrayAccessExpr().getName());
	}
}
