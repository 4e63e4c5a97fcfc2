/*
 * Wraps one entry of a JavaParser switch and exposes its optional label expression and the
 * statements under it. Each of these comes back as a wrapper built by the inherited
 * getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.stmt.SwitchEntryStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class SwitchEntryStmtWrapper extends AbstractStmtWrapper {

  public SwitchEntryStmtWrapper(NodeWrapper aParentNode,
      SwitchEntryStmt       aNode) throws Exception {
    super(aParentNode, aNode);
  }
  
  public SwitchEntryStmt getSwitchEntryStmt() {
    return (SwitchEntryStmt) getNode();
  }

  public boolean hasLabel() {
    return getSwitchEntryStmt().getLabel().isPresent();
  }
  
  /**
   * Guard with hasLabel, because Optional.get throws NoSuchElementException when the entry has no
   * label.
   */
  public AbstractExpressionWrapper getLabel() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getSwitchEntryStmt().getLabel().get());
  }
  
  public boolean hasStatements() {
    return !Util.isEmptyOrNullCollection(getSwitchEntryStmt().getStatements());
  }
  
  /**
   * Returns null, not an empty list, when hasStatements is false, so callers must check for it.
   * Otherwise it builds a new list that wraps each statement in source order, so an entry with two
   * statements yields a two-element list.
   */
  public ArrayList<AbstractStmtWrapper> getStatements() throws Exception {
    if (hasStatements()) {
      ArrayList<AbstractStmtWrapper> aStatements = new ArrayList<AbstractStmtWrapper>();
      for (Statement aStatement : getSwitchEntryStmt().getStatements()) {
        aStatements.add((AbstractStmtWrapper) getOrCreateWrapper(aStatement));
      }
      return aStatements;
    }
    return null;
  }
  
}
