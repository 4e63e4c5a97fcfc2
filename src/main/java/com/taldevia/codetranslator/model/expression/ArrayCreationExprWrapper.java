/*
 * Wraps a new-array expression, exposing its element type, its per-dimension levels and its
 * optional brace initializer as wrappers; each optional part has a has-method to check before the
 * getter.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.ArrayCreationLevel;
import com.github.javaparser.ast.expr.ArrayCreationExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.arraylevel.ArrayCreationLevelWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ArrayCreationExprWrapper extends AbstractExpressionWrapper{
	public ArrayCreationExprWrapper(NodeWrapper aParentNode, ArrayCreationExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public ArrayCreationExpr getArrayCreationExpr()
	{
		return (ArrayCreationExpr)(getNode());
	}
	
	public boolean hasInitializer()
	{
		return getArrayCreationExpr().getInitializer().isPresent();
	}
	
	public ArrayInitializerExprWrapper getInitializer() throws Exception
	{
		// Optional.get throws NoSuchElementException when there is no initializer, as in new
		// int[3]; check hasInitializer first.
		return (ArrayInitializerExprWrapper)(getOrCreateWrapper(getArrayCreationExpr().getInitializer().get()));
	}
	
	public AbstractTypeWrapper getElementType() throws Exception{
		// The element type leaves out the brackets: for new int[2][3] it is int.
		return (AbstractTypeWrapper)(getOrCreateWrapper(getArrayCreationExpr().getElementType()));
	}
	
	public boolean hasLevels()
	{
		return !Util.isEmptyOrNullCollection(getArrayCreationExpr().getLevels());
	}
	
	/**
	 * One level per bracket pair in source order, so new int[2][3] gives two levels holding 2 and
	 * 3; returns null rather than an empty list when there are none.
	 */
	public ArrayList<ArrayCreationLevelWrapper> getLevels() throws Exception
	{
		if(hasLevels())
		{
			ArrayList<ArrayCreationLevelWrapper> aLevels = new ArrayList<>();
			for(ArrayCreationLevel aLevel : getArrayCreationExpr().getLevels())
			{
				aLevels.add((ArrayCreationLevelWrapper)(getOrCreateWrapper(aLevel)));
			}
			return aLevels;
		}
		return null;
	}
}
