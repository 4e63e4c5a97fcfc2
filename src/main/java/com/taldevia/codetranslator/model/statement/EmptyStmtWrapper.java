/*
 * Wraps a lone semicolon statement; beyond the base class it only returns the node typed as
 * EmptyStmt.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.EmptyStmt;
import com.taldevia.codetranslator.model.NodeWrapper;

public class EmptyStmtWrapper extends AbstractStmtWrapper
{
	public EmptyStmtWrapper(NodeWrapper aParentNode, EmptyStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public EmptyStmt getEmptyStmt()
	{
		return ((EmptyStmt)getNode());
	}
}
