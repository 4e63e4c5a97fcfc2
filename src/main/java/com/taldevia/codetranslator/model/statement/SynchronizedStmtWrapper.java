/*
 * Wraps a JavaParser synchronized statement and gives its lock expression and its block body as
 * wrappers obtained through the inherited getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.SynchronizedStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class SynchronizedStmtWrapper extends AbstractStmtWrapper {

  public SynchronizedStmtWrapper( NodeWrapper aParentNode, SynchronizedStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public SynchronizedStmt getSynchronizedStmt() {
    return (SynchronizedStmt) getNode();
  }
  
  /**
   * The body is cast to BlockStmtWrapper, so getOrCreateWrapper must map a block statement to that
   * class or the cast throws.
   */
  public BlockStmtWrapper getBody() throws Exception {
    return (BlockStmtWrapper) getOrCreateWrapper(getSynchronizedStmt().getBody());
  }
  
  public AbstractExpressionWrapper getExpression() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getSynchronizedStmt().getExpression());
  }
}
