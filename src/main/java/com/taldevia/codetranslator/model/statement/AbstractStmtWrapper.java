/*
 * Base for the statement wrappers in this package. It narrows the stored node to a JavaParser
 * Statement and offers instanceof predicates, so translation code can branch on the statement kind
 * without casting. Subclasses add typed accessors for their own kind, and getContent gives the
 * statement's source text.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.BreakStmt;
import com.github.javaparser.ast.stmt.ContinueStmt;
import com.github.javaparser.ast.stmt.DoStmt;
import com.github.javaparser.ast.stmt.EmptyStmt;
import com.github.javaparser.ast.stmt.ExplicitConstructorInvocationStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.ForeachStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.LabeledStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.stmt.SwitchEntryStmt;
import com.github.javaparser.ast.stmt.SwitchStmt;
import com.github.javaparser.ast.stmt.ThrowStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.stmt.WhileStmt;
import com.taldevia.codetranslator.model.NodeWrapper;

public class AbstractStmtWrapper extends NodeWrapper
{
	/**
	 * Protected, so instances come from subclasses that each bind one statement kind; the node is
	 * passed to NodeWrapper unchanged.
	 */
	protected AbstractStmtWrapper(NodeWrapper aParentNode, Statement aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	/**
	 * Covariant override, so callers and subclasses get a Statement without casting the base
	 * result.
	 */
	@Override
	public Statement getNode()
	{
		return ((Statement)super.getNode());
	}
	
	/**
	 * Each predicate tests the runtime class of the wrapped node, not of the wrapper, so the
	 * answer matches the JavaParser node kind whichever wrapper class holds it.
	 */
	public boolean isExpression()
	{
		return (getNode() instanceof ExpressionStmt);
	}
	
	public boolean isIf()
	{
		return (getNode() instanceof IfStmt);
	}
	
	public boolean isBlock()
	{
		return (getNode() instanceof BlockStmt);
	}
	
	public boolean isThrow()
	{
		return (getNode() instanceof ThrowStmt);
	}

	public boolean isReturn()
	{
		return (getNode() instanceof ReturnStmt);
	}
	
	public boolean isForeach()
	{
		return (getNode() instanceof ForeachStmt);
	}

	public boolean isFor()
	{
		return (getNode() instanceof ForStmt);
	}
	
	public boolean isTry()
	{
		return (getNode() instanceof TryStmt);
	}

	public boolean isSwitch()
	{
		return (getNode() instanceof SwitchStmt);
	}
	
	public boolean isSwitchEntry()
	{
		return (getNode() instanceof SwitchEntryStmt);
	}

	public boolean isWhile()
	{
		return (getNode() instanceof WhileStmt);
	}

	public boolean isDo()
	{
		return (getNode() instanceof DoStmt);
	}

	public boolean isEmpty()
	{
		return (getNode() instanceof EmptyStmt);
	}

	public boolean isLabeled()
	{
		return (getNode() instanceof LabeledStmt);
	}

	public boolean isContinue()
	{
		return (getNode() instanceof ContinueStmt);
	}
	
	public boolean isBreak()
	{
		return (getNode() instanceof BreakStmt);
	}
	
	public boolean isExplicitConstructorInvocation()
	{
		return (getNode() instanceof ExplicitConstructorInvocationStmt);
	}
	
	/**
	 * Returns the node's toString output, which JavaParser renders as pretty-printed source for
	 * the statement and any nested statements.
	 */
	public String getContent()
	{
		return (getNode().toString());
	}
}
