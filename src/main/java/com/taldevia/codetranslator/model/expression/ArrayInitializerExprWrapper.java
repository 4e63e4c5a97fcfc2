/*
 * Wraps a brace-enclosed array initializer such as {1, 2, 3}, exposing its element expressions as
 * wrappers in source order.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.ArrayInitializerExpr;
import com.github.javaparser.ast.expr.Expression;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ArrayInitializerExprWrapper extends AbstractExpressionWrapper{
	
	public ArrayInitializerExprWrapper(NodeWrapper aParentNode, ArrayInitializerExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public ArrayInitializerExpr getArrayInitializerExpr()
	{
		return (ArrayInitializerExpr)(getNode());
	}
	
	public boolean hasValues()
	{
		return !Util.isEmptyOrNullCollection(getArrayInitializerExpr().getValues());
	}
	
	/**
	 * Returns null, not an empty list, for {}; for {{1}, {2}} the two values are themselves
	 * initializers, so multi-dimensional literals are walked by recursing on each value.
	 */
	public ArrayList<AbstractExpressionWrapper> getValues() throws Exception
	{
		if(hasValues())
		{
			ArrayList<AbstractExpressionWrapper> anExpressions = new ArrayList<AbstractExpressionWrapper>();
			for(Expression aValue : getArrayInitializerExpr().getValues())
			{
				anExpressions.add((AbstractExpressionWrapper)(getOrCreateWrapper(aValue)));
			}
			return anExpressions;
		}
		return null;
	}
}
