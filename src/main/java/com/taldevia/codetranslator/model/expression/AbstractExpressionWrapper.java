/*
 * Common base for every expression wrapper: it narrows the stored node to a JavaParser Expression
 * and offers one boolean test per expression kind, each forwarding to the matching isXxxExpr check
 * on that node. The tests look only at the wrapped node's own kind, never at its children.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.Expression;
import com.taldevia.codetranslator.model.NodeWrapper;

public abstract class AbstractExpressionWrapper extends NodeWrapper{
	protected AbstractExpressionWrapper(NodeWrapper aParentNode, Expression aNode) throws Exception {
		super(aParentNode, aNode);
	}

	/**
	 * Covariant Expression return, so the kind tests below can call Expression's methods without
	 * casting.
	 */
	@Override
	public Expression getNode()
	{
		return (Expression)(super.getNode());
	}
	
	/**
	 * A call such as super.foo() answers false here, because super is only the call's scope; the
	 * node itself is a method call.
	 */
	public boolean isSuper()
	{
		return getNode().isSuperExpr();
	}
	
	public boolean isLambda()
	{
		return getNode().isLambdaExpr();
	}
	
	public boolean isAssign()
	{
		return getNode().isAssignExpr();
	}
	
	public boolean isFieldAccess()
	{
		return getNode().isFieldAccessExpr();
	}
	
	public boolean isMethodCall()
	{
		return getNode().isMethodCallExpr();
	}
	
	/**
	 * Likewise this.x is a field access, not a this expression; only a bare this answers true.
	 */
	public boolean isThis()
	{
		return getNode().isThisExpr();
	}
	
	public boolean isClass()
	{
		return getNode().isClassExpr();
	}
	
	public boolean isName()
	{
		return getNode().isNameExpr();
	}
	
	public boolean isBinary()
	{
		return getNode().isBinaryExpr();
	}
	
	public boolean isBooleanLiteral()
	{
		return getNode().isBooleanLiteralExpr();
	}
	
	public boolean isDoubleLiteral()
	{
		return getNode().isDoubleLiteralExpr();
	}
	
	public boolean isIntegerLiteral()
	{
		return getNode().isIntegerLiteralExpr();
	}
	
	public boolean isLongLiteral()
	{
		return getNode().isLongLiteralExpr();
	}
	
	public boolean isCharLiteral()
	{
		return getNode().isCharLiteralExpr();
	}
	
	public boolean isStringLiteral()
	{
		return getNode().isStringLiteralExpr();
	}
	
	public boolean isNullLiteral()
	{
		return getNode().isNullLiteralExpr();
	}
	
	public boolean isUnary()
	{
		return getNode().isUnaryExpr();
	}
	
	public boolean isCast()
	{
		return getNode().isCastExpr();
	}
	
	public boolean isObjectCreation()
	{
		return getNode().isObjectCreationExpr();
	}
	
	public boolean isArrayCreation()
	{
		return getNode().isArrayCreationExpr();
	}
	
	public boolean isArrayInitializer()
	{
		return getNode().isArrayInitializerExpr();
	}
	
	public boolean isArrayAccess()
	{
		return getNode().isArrayAccessExpr();
	}
	
	/**
	 * A local declaration such as int i = 0 in a for header is an expression node of this kind.
	 */
	public boolean isVariableDeclaration()
	{
		return getNode().isVariableDeclarationExpr();
	}
	
	/**
	 * True only for a parenthesized expression such as (a + b); its content is reached through
	 * EnclosedExprWrapper.
	 */
	public boolean isEnclosed()
	{
		return getNode().isEnclosedExpr();
	}
	
	public boolean isInstanceOf()
	{
		return getNode().isInstanceOfExpr();
	}
	
	public boolean isMarkerAnnotation()
	{
		return getNode().isMarkerAnnotationExpr();
	}
	
	public boolean isNormalAnnotation()
	{
		return getNode().isNormalAnnotationExpr();
	}
	
	public boolean isSingleMemberAnnotation()
	{
		return getNode().isSingleMemberAnnotationExpr();
	}
	
	/**
	 * A conditional is the ternary form c ? a : b.
	 */
	public boolean isConditional()
	{
		return getNode().isConditionalExpr();
	}
	
}
