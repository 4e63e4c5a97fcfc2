/*
 * Wraps a super expression, exposing the qualifying class as a wrapper when one is written, as
 * Outer in Outer.super.run(); a bare super has none, and getClassExpression then throws
 * NoSuchElementException.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.SuperExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class SuperExprWrapper extends AbstractExpressionWrapper {

  public SuperExprWrapper(NodeWrapper aParentNode, SuperExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public SuperExpr getSuperExpr() {
    return (SuperExpr) getNode();
  }

  public boolean hasClassExpression() {
    return getSuperExpr().getClassExpr().isPresent();
  }

  public AbstractExpressionWrapper getClassExpression() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getSuperExpr().getClassExpr().get());
  }

}
