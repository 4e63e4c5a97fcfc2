/*
 * Wraps a braced block and turns its statements, in order, into statement wrappers for callers
 * that walk nested code.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class BlockStmtWrapper extends AbstractStmtWrapper
{
	public BlockStmtWrapper(NodeWrapper aParentNode, BlockStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public BlockStmt getBlockStmt()
	{
		return ((BlockStmt)getNode());
	}
	
	public boolean hasStatements()
	{
		return (!Util.isEmptyOrNullCollection(getBlockStmt().getStatements()));
	}
	
	/**
	 * Returns null for an empty block such as {} rather than an empty list, so callers must test
	 * hasStatements or check for null.
	 */
	public ArrayList<AbstractStmtWrapper> getStatements() throws Exception
	{
		if (hasStatements())
		{
			ArrayList<AbstractStmtWrapper> aStatements = new ArrayList<AbstractStmtWrapper>();

			for (Statement aStatement : getBlockStmt().getStatements())
			{
				aStatements.add((AbstractStmtWrapper)getOrCreateWrapper(aStatement));
			}

			return (aStatements);
		}

		return (null);
	}
}
