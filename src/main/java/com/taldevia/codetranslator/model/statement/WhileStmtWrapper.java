/*
 * Wraps a JavaParser while loop and exposes its condition as an expression wrapper and its body as
 * a statement wrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.WhileStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class WhileStmtWrapper extends AbstractStmtWrapper {

  public WhileStmtWrapper( NodeWrapper aParentNode, WhileStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public WhileStmt getWhileStmt() {
    return (WhileStmt) getNode();
  }
  
  /**
   * The body can be any statement, not only a block, so it is cast to the general
   * AbstractStmtWrapper.
   */
  public AbstractStmtWrapper getBody() throws Exception {
    return (AbstractStmtWrapper) getOrCreateWrapper(getWhileStmt().getBody());
  }
  
  public AbstractExpressionWrapper getCondition() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getWhileStmt().getCondition());
  }
}
