/*
 * Wraps a this expression; for a qualified form such as Outer.this the class expression Outer is
 * returned as a wrapper, while for a bare this getClassExpression must not be called.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.ThisExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class ThisExprWrapper extends AbstractExpressionWrapper {

  public ThisExprWrapper(NodeWrapper aParentNode, ThisExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public ThisExpr getThisExpr() {
    return (ThisExpr) getNode();
  }

  public boolean hasClassExpression() {
    return getThisExpr().getClassExpr().isPresent();
  }

  public AbstractExpressionWrapper getClassExpression() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getThisExpr().getClassExpr().get());
  }

}
