/*
 * Wraps a dotted member access such as obj.field, exposing the expression before the dot as the
 * scope, the simple name after it, and any explicit type arguments as type wrappers.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

import java.util.ArrayList;

public class FieldAccessExprWrapper extends AbstractExpressionWrapper{
	public FieldAccessExprWrapper(NodeWrapper aParentNode, FieldAccessExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public FieldAccessExpr getFieldAccessExpr()
	{
		return (FieldAccessExpr)(getNode());
	}
	
	public boolean hasScope()
	{
		return getFieldAccessExpr().getScope()!=null;
	}
	
	public AbstractExpressionWrapper getScope() throws Exception{
		// For a.b.c the scope is the access a.b, so chained accesses unwind through repeated
		// getScope calls.
		return (AbstractExpressionWrapper)getOrCreateWrapper(getFieldAccessExpr().getScope());
	}
	
	public SimpleNameWrapper getName() throws Exception{
		return (SimpleNameWrapper)getOrCreateWrapper(getFieldAccessExpr().getName());
	}
	
	public boolean hasTypeArguments()
	{
		return getFieldAccessExpr().getTypeArguments().isPresent();
	}
	
	/**
	 * Returns null when the access carries no type arguments; otherwise each argument is wrapped
	 * in source order.
	 */
	public ArrayList<AbstractTypeWrapper> getTypeArguments() throws Exception
	{
		if(hasTypeArguments())
		{
			ArrayList<AbstractTypeWrapper> aTypeArguments = new ArrayList<>();
			for(Type aTypeArgument : getFieldAccessExpr().getTypeArguments().get())
			{
				aTypeArguments.add((AbstractTypeWrapper)getOrCreateWrapper(aTypeArgument));
			}
			return aTypeArguments;
		}
		return null;
	}
}
