/*
 * Wraps a JavaParser return statement and exposes its optional returned value as an expression
 * wrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.ReturnStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class ReturnStmtWrapper extends AbstractStmtWrapper {

  public ReturnStmtWrapper( NodeWrapper aParentNode, ReturnStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public ReturnStmt getReturnStmt() {
    return (ReturnStmt) getNode();
  }
  
  /**
   * True only when the Optional exists and holds a value, so a bare return gives false.
   */
  public boolean hasExpression() {
    return getReturnStmt().getExpression()!=null && getReturnStmt().getExpression().isPresent();
  }
  
  /**
   * Call only after hasExpression is true, because Optional.get throws NoSuchElementException for
   * a bare return.
   */
  public AbstractExpressionWrapper getExpression() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getReturnStmt().getExpression().get());
  }
  
}
