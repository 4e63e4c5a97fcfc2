/*
 * Wraps a classic for loop, exposing its initialization, optional compare, update expressions and
 * body as wrappers. The list getters return null when a section is empty, so for (;;) reports no
 * initialization, no compare and no updates.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.stmt.ForStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ForStmtWrapper extends AbstractStmtWrapper
{
	public ForStmtWrapper(NodeWrapper aParentNode, ForStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}
	
	public ForStmt getForStmt()
	{
		return ((ForStmt)getNode());
	}
	
	public AbstractStmtWrapper getBody() throws Exception
	{
		return ((AbstractStmtWrapper)getOrCreateWrapper(getForStmt().getBody()));
	}
	
	public boolean hasCompare()
	{
		// Checks for a null Optional as well as an empty one before getCompare reads it with get,
		// which throws when the compare is absent.
		return (getForStmt().getCompare()!=null && getForStmt().getCompare().isPresent());
	}
	
	public AbstractExpressionWrapper getCompare() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getForStmt().getCompare().get()));
	}
	
	public boolean hasInitialization()
	{
		return (!Util.isEmptyOrNullCollection(getForStmt().getInitialization()));
	}

	/**
	 * For for (i = 0, j = 1; ...) this yields two wrappers in source order, and null when nothing
	 * is written.
	 */
	public ArrayList<AbstractExpressionWrapper> getInitialization() throws Exception
	{
		if (hasInitialization())
		{
			ArrayList<AbstractExpressionWrapper> anInits = new ArrayList<AbstractExpressionWrapper>();

			for (Expression anInit : getForStmt().getInitialization())
			{
				anInits.add((AbstractExpressionWrapper)getOrCreateWrapper(anInit));
			}

			return(anInits);
		}

		return (null);
	}

	public boolean hasUpdates()
	{
		return (!Util.isEmptyOrNullCollection(getForStmt().getUpdate()));
	}
	
	/**
	 * For updates i++, j-- this returns two wrappers in source order, and null when no updates are
	 * written.
	 */
	public ArrayList<AbstractExpressionWrapper> getUpdates() throws Exception
	{
		if (hasUpdates())
		{
			ArrayList<AbstractExpressionWrapper> anUpdates = new ArrayList<AbstractExpressionWrapper>();

			for (Expression anUpdate : getForStmt().getUpdate())
			{
				anUpdates.add((AbstractExpressionWrapper)getOrCreateWrapper(anUpdate));
			}

			return(anUpdates);
		}

		return(null);
	}
}
