/*
 * Wraps a JavaParser try statement and exposes its try block, optional finally block, catch
 * clauses and resources as wrappers. Every child goes through the inherited getOrCreateWrapper and
 * is cast to the expected kind. Optional and list-valued parts come in pairs: a hasX check and a
 * getter that either throws or returns null when the check is false. Callers must therefore test
 * first.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.TryStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.clause.CatchClauseWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class TryStmtWrapper extends AbstractStmtWrapper {

  public TryStmtWrapper( NodeWrapper aParentNode, TryStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public TryStmt getTryStmt() {
    return (TryStmt) getNode();
  }
  
  public BlockStmtWrapper getTryBlock() throws Exception {
    return (BlockStmtWrapper) getOrCreateWrapper(getTryStmt().getTryBlock());
  }
  
  public boolean hasFinallyBlock() {
    return getTryStmt().getFinallyBlock().isPresent();
  }
  
  /**
   * Throws NoSuchElementException from Optional.get when hasFinallyBlock is false.
   */
  public BlockStmtWrapper getFinallyBlock() throws Exception {
    return (BlockStmtWrapper) getOrCreateWrapper(getTryStmt().getFinallyBlock().get());
  }
  
  public boolean hasCatchClauses() {
    return !Util.isEmptyOrNullCollection(getTryStmt().getCatchClauses());
  }
  
  /**
   * Null when there are no catch clauses; otherwise one wrapper per clause, in source order.
   */
  public ArrayList<CatchClauseWrapper> getCatchClauses() throws Exception {
    if (hasCatchClauses()) {
      ArrayList<CatchClauseWrapper> aCatchClauses = new ArrayList<CatchClauseWrapper>();
      for (CatchClause aCatchClause : getTryStmt().getCatchClauses()) {
        aCatchClauses.add((CatchClauseWrapper) getOrCreateWrapper(aCatchClause));
      }
      return aCatchClauses;
    }
    return null;
  }

  public boolean hasResources() {
    return !Util.isEmptyOrNullCollection(getTryStmt().getResources());
  }
  
  /**
   * Each resource is wrapped as an expression wrapper, in declaration order; null when
   * hasResources is false.
   */
  public ArrayList<AbstractExpressionWrapper> getResources() throws Exception {
    if (hasResources()) {
      ArrayList<AbstractExpressionWrapper> aVariables = new ArrayList<AbstractExpressionWrapper>();
      for (Expression aVariable : getTryStmt().getResources()) {
        aVariables.add((AbstractExpressionWrapper) getOrCreateWrapper(aVariable));
      }
      return aVariables;
    }
    return null;
  }
  
}
