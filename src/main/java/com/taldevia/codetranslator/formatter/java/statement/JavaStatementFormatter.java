/*
 * Turns the statement nodes of a parsed Java tree into source text appended to a shared
 * StringBuilder. Each formatStatement method writes its own keywords and punctuation and hands
 * every nested statement or expression back to the root formatter, so the choice by node kind
 * happens there and comes back into these methods for inner statements. Within this class, new
 * lines and spacing are asked for only through the root formatter's startLine, space and endLine
 * calls, each statement passing its level minus one. Line endings are shared out:
 * formatInnerStatement and endExpressionBody add them after simple statements, brace-ended
 * statements add none, and return ends its own line.
 */
package com.taldevia.codetranslator.formatter.java.statement;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.IStatementFormatter;
import com.taldevia.codetranslator.model.clause.CatchClauseWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
import com.taldevia.codetranslator.model.statement.BlockStmtWrapper;
import com.taldevia.codetranslator.model.statement.BreakStmtWrapper;
import com.taldevia.codetranslator.model.statement.ContinueStmtWrapper;
import com.taldevia.codetranslator.model.statement.DoStmtWrapper;
import com.taldevia.codetranslator.model.statement.EmptyStmtWrapper;
import com.taldevia.codetranslator.model.statement.ExplicitConstructorInvocationStmtWrapper;
import com.taldevia.codetranslator.model.statement.ExpressionStmtWrapper;
import com.taldevia.codetranslator.model.statement.ForStmtWrapper;
import com.taldevia.codetranslator.model.statement.ForeachStmtWrapper;
import com.taldevia.codetranslator.model.statement.IfStmtWrapper;
import com.taldevia.codetranslator.model.statement.LabeledStmtWrapper;
import com.taldevia.codetranslator.model.statement.ReturnStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchEntryStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchStmtWrapper;
import com.taldevia.codetranslator.model.statement.ThrowStmtWrapper;
import com.taldevia.codetranslator.model.statement.TryStmtWrapper;
import com.taldevia.codetranslator.model.statement.WhileStmtWrapper;

import java.util.List;

/**
 * Responsible for converting a statement node to text
 */
public class JavaStatementFormatter implements IStatementFormatter {

  /**
   * Set once by the constructor; every nested statement, expression, argument list and line or
   * space request goes through it.
   */
  private final IFormatter rootFormater;

  public JavaStatementFormatter(final IFormatter aRootFormatter) {
    this.rootFormater = aRootFormatter;
  }

  @Override
  public IFormatter getRootFormater() {
    return this.rootFormater;
  }

  @Override
  public void formatStatementBlock(final StringBuilder buffer, final BlockStmtWrapper aNode) throws Exception {
    // An empty block writes nothing here; its braces come from the caller, such as
    // formatInnerStatement or a loop, if or try method.
    if (aNode.hasStatements()) {
      for (final AbstractStmtWrapper statement : aNode.getStatements()) {
        formatInnerStatement(buffer, statement);
      }
    }
  }

  /**
   * Writes a statement of a block or of a switch entry. A block written there gets its own braces.
   * Only simple statements get a line ending. Try, if, for, foreach, while, switch and block are
   * skipped because they end in a closing brace, and return because formatStatementReturn already
   * calls endLine; a labelled statement is judged by the statement it labels. If a new compound
   * statement kind is added, list it here too, or its closing brace gets an extra line ending
   * after it.
   */
  protected void formatInnerStatement(final StringBuilder buffer, final AbstractStmtWrapper statement) throws Exception {
    // A block nested directly in another block or switch entry has no keyword of its own, so its
    // braces are written here. No endLine follows its closing brace.
    if (statement.isBlock()) {
      getRootFormater().startLine(buffer, statement.getLevel() - 1);
      buffer.append("{");
      getRootFormater().formatStatement(buffer, statement);
      getRootFormater().startLine(buffer, statement.getLevel() - 1);
      buffer.append("}");
    }
    else {
      getRootFormater().formatStatement(buffer, statement);
      // Only one label is unwrapped, so for a label on a labelled statement the inner one is
      // checked and, not being in the skip list, gets a line ending.
      final AbstractStmtWrapper anEndingStatement = statement.isLabeled() ? ((LabeledStmtWrapper) statement).getStatement() : statement;
      // Statements not listed fall through to endLine, including expression, break, continue,
      // throw, constructor calls and empty statements. A do statement ends with while(condition)
      // rather than a brace, so it is ended here too.
      if (!anEndingStatement.isTry() && !anEndingStatement.isIf() && !anEndingStatement.isFor() && !anEndingStatement.isForeach() && !anEndingStatement.isWhile() && !anEndingStatement.isReturn() && !anEndingStatement.isSwitch()) {
        getRootFormater().endLine(buffer);
      }
    }
  }

  /**
   * Ends a loop or if body that is a bare expression, break, continue or throw statement; a block
   * body gets its line endings from formatStatementBlock.
   */
  protected void endExpressionBody(final StringBuilder buffer, final AbstractStmtWrapper aBody) {
    // A body of any other kind is not ended here. That includes a block, whose inner statements
    // were ended by formatStatementBlock, and a return, which ends itself.
    if (aBody.isExpression() || aBody.isBreak() || aBody.isContinue() || aBody.isThrow()) {
      getRootFormater().endLine(buffer);
    }
  }

  @Override
  public void formatStatementBreak(final StringBuilder buffer, final BreakStmtWrapper aNode) throws Exception {
    // The label, when present, follows the keyword and the space.
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("break ");
    getRootFormater().space(buffer);
    if (aNode.hasLabel()) {
      buffer.append(aNode.getLabel().getIdentifier());
    }
  }

  /**
   * Writes a this(...) or super(...) call, with the qualifying expression and a dot before it when
   * there is one, and the type arguments before the keyword.
   */
  @Override
  public void formatStatementExplicitConstructorInvocation(final StringBuilder buffer, final ExplicitConstructorInvocationStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    // With a qualifier the call is written as, for example, outer.super(x); without one as
    // super(x) or this(x).
    if (aNode.hasExpression()) {
      getRootFormater().formatExpression(buffer, aNode.getExpression());
      buffer.append(".");
    }
    getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
    // Any node that is not a this call is written as super.
    buffer.append(aNode.isThis() ? "this" : "super");
    getRootFormater().convertArguments(buffer, aNode.getArguments());
  }

  @Override
  public void formatStatementExpression(final StringBuilder buffer, final ExpressionStmtWrapper aNode) throws Exception {
    // No line ending is added here; formatInnerStatement or endExpressionBody adds it after the
    // expression.
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    getRootFormater().formatExpression(buffer, aNode.getExpression());
  }

  @Override
  public void formatStatementFor(final StringBuilder buffer, final ForStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("for");
    buffer.append("(");
    // The header pieces are joined with " ; ". When there is no compare the two separators meet,
    // giving " ;  ; " with nothing between them.
    getRootFormater().convertExpressions(buffer, aNode.getInitialization());
    buffer.append(" ; ");
    if (aNode.hasCompare()) {
      getRootFormater().formatExpression(buffer, aNode.getCompare());
    }
    buffer.append(" ; ");
    getRootFormater().convertExpressions(buffer, aNode.getUpdates());
    buffer.append(")");
    // The body is always wrapped in braces written here, so a single-statement body such as
    // for(...) x++ comes out braced.
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    getRootFormater().formatStatement(buffer, aNode.getBody());
    // Must follow formatStatement, since it ends the line of a bare body only after that body is
    // written.
    endExpressionBody(buffer, aNode.getBody());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
  }

  @Override
  public void formatStatementForeach(final StringBuilder buffer, final ForeachStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("for");
    buffer.append("(");
    // The loop variable is written as an expression, so its declared type and name come from the
    // root formatter's expression output.
    getRootFormater().formatExpression(buffer, aNode.getVariable());
    buffer.append(" : ");
    getRootFormater().formatExpression(buffer, aNode.getIterable());
    buffer.append(")");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    getRootFormater().formatStatement(buffer, aNode.getBody());
    endExpressionBody(buffer, aNode.getBody());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
  }

  @Override
  public void formatStatementIf(final StringBuilder buffer, final IfStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("if");
    buffer.append("(");
    getRootFormater().formatExpression(buffer, aNode.getCondition());
    buffer.append(")");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    getRootFormater().formatStatement(buffer, aNode.getThen());
    // An expression body of a then branch is a bare statement, so it is given its line ending
    // here. A block body gets its line endings from formatStatementBlock.
    endExpressionBody(buffer, aNode.getThen());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
    // The else branch is always braced, so an else if chain comes out as else { if(...) { ... } },
    // one level of braces for each else.
    if (aNode.hasElse()) {
      getRootFormater().startLine(buffer, aNode.getLevel() - 1);
      buffer.append("else");
      getRootFormater().startLine(buffer, aNode.getLevel() - 1);
      buffer.append("{");
      getRootFormater().formatStatement(buffer, aNode.getElse());
      endExpressionBody(buffer, aNode.getElse());
      getRootFormater().startLine(buffer, aNode.getLevel() - 1);
      buffer.append("}");
    }
  }

  @Override
  public void formatStatementReturn(final StringBuilder buffer, final ReturnStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("return");
    // Without an expression the line is just "return", then the line ending.
    if (aNode.hasExpression()) {
      getRootFormater().space(buffer);
      getRootFormater().formatExpression(buffer, aNode.getExpression());
    }
    // Return ends its own line. That is why formatInnerStatement skips endLine for return
    // statements.
    getRootFormater().endLine(buffer);

  }

  @Override
  public void formatStatementThrow(final StringBuilder buffer, final ThrowStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("throw");
    getRootFormater().space(buffer);
    getRootFormater().formatExpression(buffer, aNode.getExpression());
  }

  @Override
  public void formatStatementTry(final StringBuilder buffer, final TryStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("try");
    if (aNode.hasResources()) {
      buffer.append("(");
      final List<AbstractExpressionWrapper> aResources = aNode.getResources();
      // The "; " separator goes before every resource but the first, so resources r1, r2 and r3
      // give (r1; r2; r3).
      for (int i = 0; i < aResources.size(); i++) {
        buffer.append(i > 0 ? "; " : "");
        getRootFormater().formatExpression(buffer, aResources.get(i));
      }
      buffer.append(")");
    }
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    // The try block, catch bodies and finally block are not passed to endExpressionBody, because
    // Java only allows blocks in these places.
    getRootFormater().formatStatement(buffer, aNode.getTryBlock());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");

    if (aNode.hasCatchClauses()) {
      for (final CatchClauseWrapper catchClause : aNode.getCatchClauses()) {
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("catch");
        buffer.append("(");
        // The caught exception is written as a parameter, for example IOException e, inside
        // catch(...).
        getRootFormater().formatParameter(buffer, catchClause.getException());
        buffer.append(")");
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("{");
        getRootFormater().formatStatement(buffer, catchClause.getBody());
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("}");
      }
    }
    if (aNode.hasFinallyBlock()) {
      getRootFormater().startLine(buffer, aNode.getLevel() - 1);
      buffer.append("finally");
      getRootFormater().startLine(buffer, aNode.getLevel() - 1);
      buffer.append("{");
      getRootFormater().formatStatement(buffer, aNode.getFinallyBlock());
      getRootFormater().startLine(buffer, aNode.getLevel() - 1);
      buffer.append("}");
    }
  }

  @Override
  public void formatStatementSwitch(final StringBuilder buffer, final SwitchStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("switch");
    getRootFormater().space(buffer);
    buffer.append("(");
    getRootFormater().formatExpression(buffer, aNode.getSelector());
    buffer.append(")");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    // Each entry goes back through the root formatter, which reaches formatStatementSwitchEntry
    // for it; the entries bring their own statements and line endings.
    for (final SwitchEntryStmtWrapper anEntry : aNode.getEntries()) {
      getRootFormater().formatStatement(buffer, anEntry);
    }
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
  }

  @Override
  public void formatStatementSwitchEntry(final StringBuilder buffer, final SwitchEntryStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    if (aNode.hasLabel()) {
      buffer.append("case");
      getRootFormater().space(buffer);
      // The label goes through the space call after "case", so a label 1 gives case, a space, 1
      // and then ":".
      getRootFormater().formatExpression(buffer, aNode.getLabel());
    }
    else {
      buffer.append("default");
    }
    buffer.append(":");
    // A case that falls through has no statements.
    if (aNode.hasStatements()) {
      // Entry statements go through formatInnerStatement, as block statements do, so a nested
      // block gets its own braces and simple statements get a line ending.
      for (final AbstractStmtWrapper aStatement : aNode.getStatements()) {
        formatInnerStatement(buffer, aStatement);
      }
    }
  }

  @Override
  public void formatStatementWhile(final StringBuilder buffer, final WhileStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("while");
    buffer.append("(");
    getRootFormater().formatExpression(buffer, aNode.getCondition());
    buffer.append(")");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    getRootFormater().formatStatement(buffer, aNode.getBody());
    endExpressionBody(buffer, aNode.getBody());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
  }

  @Override
  public void formatStatementDo(final StringBuilder buffer, final DoStmtWrapper aNode) throws Exception {
    // The body is braced and the condition follows the closing brace on a new line. No line ending
    // is added after while(...) here; formatInnerStatement adds it.
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("do");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    getRootFormater().formatStatement(buffer, aNode.getBody());
    endExpressionBody(buffer, aNode.getBody());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("while");
    buffer.append("(");
    getRootFormater().formatExpression(buffer, aNode.getCondition());
    buffer.append(")");
  }

  /**
   * Writes nothing. When reached through formatInnerStatement, an empty statement still gets an
   * endLine.
   */
  @Override
  public void formatStatementEmpty(final StringBuilder buffer, final EmptyStmtWrapper aNode) throws Exception {
  }

  @Override
  public void formatStatementLabeled(final StringBuilder buffer, final LabeledStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    // The label and colon are written before the labelled statement, which then starts its own
    // line through its startLine call.
    buffer.append(aNode.getLabel().getIdentifier());
    getRootFormater().space(buffer);
    buffer.append(":");
    getRootFormater().formatStatement(buffer, aNode.getStatement());
  }

  @Override
  public void formatStatementContinue(final StringBuilder buffer, final ContinueStmtWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("continue");
    // The space and label are written only when there is a label, so an unlabelled statement is
    // just "continue".
    if (aNode.hasLabel()) {
      getRootFormater().space(buffer);
      buffer.append(aNode.getLabel().getIdentifier());
    }
  }

}
