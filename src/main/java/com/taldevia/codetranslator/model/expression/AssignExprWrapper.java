/*
 * Wraps an assignment, giving its operator text and its target and value sides as expression
 * wrappers.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.AssignExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class AssignExprWrapper extends AbstractExpressionWrapper{
	public AssignExprWrapper(NodeWrapper aParentNode, AssignExpr aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public AssignExpr getAssignExpr()
	{
		return (AssignExpr)(getNode());
	}
	
	public String getOperator() throws Exception
	{
		// The operator comes back as source text, = for plain assignment or a compound form such
		// as += or <<=.
		return getAssignExpr().getOperator().asString();
	}
	
	public AbstractExpressionWrapper getTarget() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getAssignExpr().getTarget());
	}
	
	public AbstractExpressionWrapper getValue() throws Exception
	{
		return (AbstractExpressionWrapper)getOrCreateWrapper(getAssignExpr().getValue());
	}
}
