/*
 * Declares the contract for rendering statement nodes, with one method per wrapped statement kind:
 * blocks; control flow through if, for, foreach, while, do, switch and its entries, labeled,
 * break, continue, return, throw and try; expression statements; explicit constructor invocations;
 * and empty statements. Each format method takes a StringBuilder and one wrapper, returns void and
 * declares throws Exception. getRootFormater reaches the IFormatter that hands this interface out
 * through getStatementFormatter.
 */
package com.taldevia.codetranslator.formatter;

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

public interface IStatementFormatter {
	/**
	 * Root access gives statement output the indent, startLine and endLine helpers, plus
	 * formatExpression for any expressions a statement holds.
	 */
	public IFormatter getRootFormater();

    public void formatStatementBlock(StringBuilder out, BlockStmtWrapper n) throws Exception;
    public void formatStatementBreak(StringBuilder out, BreakStmtWrapper n) throws Exception;
    /**
     * Explicit constructor invocations are treated as statement nodes, separate from
     * formatExpressionMethodCall in IExpressionFormatter.
     */
    public void formatStatementExplicitConstructorInvocation(StringBuilder out, ExplicitConstructorInvocationStmtWrapper n) throws Exception;
    public void formatStatementExpression(StringBuilder out, ExpressionStmtWrapper n) throws Exception;
    public void formatStatementFor(final StringBuilder out, final ForStmtWrapper n) throws Exception;
    public void formatStatementForeach(StringBuilder out, ForeachStmtWrapper n) throws Exception;
    public void formatStatementIf(StringBuilder out, IfStmtWrapper n) throws Exception;
    public void formatStatementReturn(StringBuilder out, ReturnStmtWrapper n) throws Exception;
    public void formatStatementThrow(StringBuilder out, ThrowStmtWrapper n) throws Exception;
    public void formatStatementTry(StringBuilder out, TryStmtWrapper n) throws Exception;
    /**
     * Switch statements and switch entries have separate methods, so each SwitchEntryStmtWrapper
     * has its own entry point in formatStatementSwitchEntry.
     */
    public void formatStatementSwitch(final StringBuilder out, final SwitchStmtWrapper n) throws Exception;
    public void formatStatementSwitchEntry(StringBuilder out, SwitchEntryStmtWrapper n) throws Exception;
    public void formatStatementWhile(StringBuilder out, WhileStmtWrapper n) throws Exception;
    public void formatStatementDo(final StringBuilder out, final DoStmtWrapper n) throws Exception;
    /**
     * Even an empty statement has a dedicated method, so an EmptyStmtWrapper is dispatched like
     * any other statement kind.
     */
    public void formatStatementEmpty(StringBuilder out, EmptyStmtWrapper n) throws Exception;
    public void formatStatementLabeled(final StringBuilder out, final LabeledStmtWrapper n) throws Exception;
    public void formatStatementContinue(StringBuilder out, ContinueStmtWrapper n) throws Exception;
}
