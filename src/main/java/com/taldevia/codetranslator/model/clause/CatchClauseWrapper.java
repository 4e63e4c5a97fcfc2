/*
 * Wraps a parsed catch clause, exposing its body block and its caught-exception parameter as
 * wrappers obtained through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.clause;

import com.github.javaparser.ast.stmt.CatchClause;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.BlockStmtWrapper;

public class CatchClauseWrapper extends NodeWrapper{
	public CatchClauseWrapper(NodeWrapper aParentNode, CatchClause aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public CatchClause getCatchClause()
	{
		return (CatchClause)(getNode());
	}

	public BlockStmtWrapper getBody() throws Exception{
		return (BlockStmtWrapper)getOrCreateWrapper(getCatchClause().getBody());
	}
	
	public ParameterWrapper getException() throws Exception{
		// The catch parameter holds both the caught type and the variable name, e.g. IOException
		// e.
		return (ParameterWrapper)getOrCreateWrapper(getCatchClause().getParameter());
	}
}
