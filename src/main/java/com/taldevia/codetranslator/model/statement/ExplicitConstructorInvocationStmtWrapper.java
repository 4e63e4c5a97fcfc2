/*
 * Wraps a this(...) or super(...) call in a constructor. It exposes which form the call takes, an
 * optional qualifying expression, the arguments and any explicit type arguments. Each part is
 * wrapped through getOrCreateWrapper on request, and the list getters return null instead of an
 * empty list.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.stmt.ExplicitConstructorInvocationStmt;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ExplicitConstructorInvocationStmtWrapper extends AbstractStmtWrapper
{
	public ExplicitConstructorInvocationStmtWrapper(NodeWrapper aParentNode, ExplicitConstructorInvocationStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public ExplicitConstructorInvocationStmt getExplicitConstructorInvocationStmt()
	{
		return ((ExplicitConstructorInvocationStmt)getNode());
	}

	/**
	 * True for this(...), false for super(...).
	 */
	public boolean isThis()
	{
		return (getExplicitConstructorInvocationStmt().isThis());
	}

	public boolean hasExpression()
	{
		return (getExplicitConstructorInvocationStmt().getExpression().isPresent());
	}

	/**
	 * Present only for a qualified form such as outer.super(x), where it wraps outer; throws when
	 * hasExpression is false.
	 */
	public AbstractExpressionWrapper getExpression() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getExplicitConstructorInvocationStmt().getExpression().get()));
	}
	
	public boolean hasArguments()
	{
		return (!Util.isEmptyOrNullCollection(getExplicitConstructorInvocationStmt().getArguments()));
	}

	/**
	 * Returns null for a call with no arguments such as super(); otherwise one wrapper per
	 * argument, in call order.
	 */
	public ArrayList<AbstractExpressionWrapper> getArguments() throws Exception
	{
		if (hasArguments())
		{
			ArrayList<AbstractExpressionWrapper> anArguments = new ArrayList<AbstractExpressionWrapper>();

			for (Expression anArgument : getExplicitConstructorInvocationStmt().getArguments())
			{
				anArguments.add((AbstractExpressionWrapper) getOrCreateWrapper(anArgument));
			}

			return (anArguments);
		}

		return (null);
	}

	public boolean hasTypeArguments()
	{
		return (getExplicitConstructorInvocationStmt().getTypeArguments().isPresent());
	}

	/**
	 * Returns null when no type argument list is present; otherwise one wrapper per type, in
	 * order.
	 */
	public ArrayList<AbstractTypeWrapper> getTypeArguments() throws Exception
	{
		if (hasTypeArguments())
		{
			ArrayList<AbstractTypeWrapper> aTypeArguments = new ArrayList<AbstractTypeWrapper>();

			for (Type aTypeArgument : getExplicitConstructorInvocationStmt().getTypeArguments().get())
			{
				aTypeArguments.add((AbstractTypeWrapper) getOrCreateWrapper(aTypeArgument));
			}

			return (aTypeArguments);
		}

		return (null);
	}
}
