/*
 * Thin wrapper around one module statement that adds nothing beyond handing back the underlying
 * node with its JavaParser type.
 */
package com.taldevia.codetranslator.model.moduledeclaration;

import com.github.javaparser.ast.modules.ModuleStmt;
import com.taldevia.codetranslator.model.NodeWrapper;

public class ModuleStmtWrapper extends NodeWrapper
{
	public ModuleStmtWrapper(NodeWrapper aParentNode, ModuleStmt aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public ModuleStmt getModuleStmt()
	{
		return (ModuleStmt)getNode();
	}
}
