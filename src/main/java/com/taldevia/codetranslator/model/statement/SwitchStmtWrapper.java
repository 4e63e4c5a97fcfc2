/*
 * Wraps a JavaParser switch statement and exposes its selector expression and its entries as
 * wrappers. Each entry comes back as a SwitchEntryStmtWrapper, which in turn gives its label and
 * its statements.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.SwitchEntryStmt;
import com.github.javaparser.ast.stmt.SwitchStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

import java.util.ArrayList;

public class SwitchStmtWrapper extends AbstractStmtWrapper {

  public SwitchStmtWrapper(NodeWrapper aParentNode, SwitchStmt aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public SwitchStmt getSwitchStmt() {
    return (SwitchStmt) getNode();
  }

  public AbstractExpressionWrapper getSelector() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getSwitchStmt().getSelector());
  }

  /**
   * Unlike the has-guarded getters on entries, this always returns a fresh list, which is empty
   * when the switch has no entries and keeps the entries in order.
   */
  public ArrayList<SwitchEntryStmtWrapper> getEntries() throws Exception {
    ArrayList<SwitchEntryStmtWrapper> anEntries = new ArrayList<SwitchEntryStmtWrapper>();
    for (SwitchEntryStmt anEntry : getSwitchStmt().getEntries()) {
      anEntries.add((SwitchEntryStmtWrapper) getOrCreateWrapper(anEntry));
    }
    return anEntries;
  }

}
