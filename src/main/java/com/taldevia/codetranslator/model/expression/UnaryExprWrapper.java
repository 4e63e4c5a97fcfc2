/*
 * Wraps a unary expression and exposes its operator symbol, its prefix or postfix position, and
 * its operand wrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.UnaryExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class UnaryExprWrapper extends AbstractExpressionWrapper {

  public UnaryExprWrapper(NodeWrapper aParentNode, UnaryExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public UnaryExpr getUnaryExpr() {
    return (UnaryExpr) getNode();
  }
  
  /**
   * For i++ this is true and getOperator gives "++"; for ++i it is false with the same operator
   * text.
   */
  public boolean isPostFix() {
    return getUnaryExpr().isPostfix();
  }

  public String getOperator() throws Exception {
    return getUnaryExpr().getOperator().asString();
  }

  public AbstractExpressionWrapper getExpression() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getUnaryExpr().getExpression());
  }

}
