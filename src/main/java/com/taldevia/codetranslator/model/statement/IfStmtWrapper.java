/*
 * Wraps an if statement, exposing its condition, its then branch and its optional else branch as
 * wrappers.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.IfStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class IfStmtWrapper extends AbstractStmtWrapper
{
	public IfStmtWrapper(NodeWrapper aParentNode, IfStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}
	
	public IfStmt getIfStmt()
	{
		return ((IfStmt)getNode());
	}
	
	public AbstractExpressionWrapper getCondition() throws Exception
	{
		return ((AbstractExpressionWrapper)getOrCreateWrapper(getIfStmt().getCondition()));
	}
	
	public AbstractStmtWrapper getThen() throws Exception
	{
		return ((AbstractStmtWrapper)getOrCreateWrapper(getIfStmt().getThenStmt()));
	}
	
	public boolean hasElse()
	{
		return (getIfStmt().getElseStmt().isPresent());
	}
	
	/**
	 * Returns null when there is no else; for else if, the else node is itself an if statement,
	 * which isIf on the result reports.
	 */
	public AbstractStmtWrapper getElse() throws Exception
	{
		if(hasElse())
		{
			return ((AbstractStmtWrapper)getOrCreateWrapper(getIfStmt().getElseStmt().get()));
		}
		
		return (null);
	}
}
