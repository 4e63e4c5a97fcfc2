/*
 * Wraps a parsed module declaration so translation code can read its name and its module
 * statements as wrapper objects instead of raw AST nodes. Each child node is turned into a wrapper
 * on request through getOrCreateWrapper from the NodeWrapper base.
 */
package com.taldevia.codetranslator.model.moduledeclaration;

import com.github.javaparser.ast.modules.ModuleDeclaration;
import com.github.javaparser.ast.modules.ModuleStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.NameWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ModuleDeclarationWrapper extends NodeWrapper
{
	public ModuleDeclarationWrapper(NodeWrapper aParentNode, ModuleDeclaration aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public ModuleDeclaration getModuleDeclaration()
	{
		return (ModuleDeclaration)getNode();
	}

	public NameWrapper getName() throws Exception
	{
		return (NameWrapper) getOrCreateWrapper(getModuleDeclaration().getName());
	}

	/**
	 * True only when the declaration lists at least one module statement, which lets callers tell
	 * an empty module body from one with directives.
	 */
	public boolean hasModuleStatements()
	{
		return (!Util.isEmptyOrNullCollection(getModuleDeclaration().getModuleStmts()));
	}

	/**
	 * Returns null rather than an empty list when there are no statements, so callers must test
	 * hasModuleStatements or check for null; the order follows the declaration.
	 */
	public ArrayList<ModuleStmtWrapper> getModuleStatements() throws Exception
	{
		if (hasModuleStatements())
		{
			ArrayList<ModuleStmtWrapper> aStatements = new ArrayList<ModuleStmtWrapper>();

			for (ModuleStmt aStatement : getModuleDeclaration().getModuleStmts())
			{
				aStatements.add((ModuleStmtWrapper)getOrCreateWrapper(aStatement));
			}

			return (aStatements);
		}

		return (null);
	}
}
