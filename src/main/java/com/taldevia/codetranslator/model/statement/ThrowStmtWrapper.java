/*
 * Wraps a JavaParser throw statement and exposes the thrown expression as an expression wrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.ThrowStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class ThrowStmtWrapper extends AbstractStmtWrapper {

  public ThrowStmtWrapper( NodeWrapper aParentNode, ThrowStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public ThrowStmt getThrowStmt() {
    return (ThrowStmt) getNode();
  }
  
  /**
   * The expression is read directly, not through an Optional, so there is no has-check to call
   * first. The cast throws if the wrapper is not an expression wrapper.
   */
  public AbstractExpressionWrapper getExpression() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getThrowStmt().getExpression());
  }
  
}
