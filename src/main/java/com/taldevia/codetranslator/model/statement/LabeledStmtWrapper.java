/*
 * Wraps a JavaParser labeled statement so callers can reach its label and the statement it labels
 * as wrappers. Each wrapper comes from the inherited getOrCreateWrapper and is cast to the
 * expected wrapper kind.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.LabeledStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;

public class LabeledStmtWrapper extends AbstractStmtWrapper {

  public LabeledStmtWrapper( NodeWrapper aParentNode, LabeledStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public LabeledStmt getLabeledStmt() {
    return (LabeledStmt) getNode();
  }
  
  /**
   * The cast throws ClassCastException if the label's wrapper is not a SimpleNameWrapper.
   */
  public SimpleNameWrapper getLabel() throws Exception {
    return (SimpleNameWrapper) getOrCreateWrapper(getLabeledStmt().getLabel());
  }

  public AbstractStmtWrapper getStatement() throws Exception {
    return (AbstractStmtWrapper) getOrCreateWrapper(getLabeledStmt().getStatement());
  }
  
}
