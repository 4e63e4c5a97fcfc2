/*
 * Writes Dart text for three statement kinds: explicit constructor invocations, switch entries and
 * enhanced for loops. Every other statement kind is left to the inherited Java statement
 * formatter. Each method first opens a line at the node's level minus one through the root
 * formatter and appends the keywords itself. Expressions and nested statements go back through the
 * root formatter or the inherited helpers.
 */
package com.taldevia.codetranslator.formatter.dart.statement;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.java.statement.JavaStatementFormatter;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
import com.taldevia.codetranslator.model.statement.ExplicitConstructorInvocationStmtWrapper;
import com.taldevia.codetranslator.model.statement.ForeachStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchEntryStmtWrapper;

public class DartStatementFormatter extends JavaStatementFormatter {

    //-----------------------------------------------------
// Constructors
//-----------------------------------------------------

    /**
     * Create a Dart code.
     *
     * @param aRootFormatter IFormatter type
     */
    public DartStatementFormatter(IFormatter aRootFormatter) {
        super(aRootFormatter);
    }

    /**
     * Convert the statement for an explicit constructor invocation.
     *
     * @param aNode a ExplicitConstructorInvocationStmt object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatStatementExplicitConstructorInvocation(StringBuilder buffer, ExplicitConstructorInvocationStmtWrapper aNode) throws Exception {
        // The line is started before the node is checked, so an unqualified super(...) call writes
        // only this line break and nothing else.
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        if (aNode.hasExpression()) {
            getRootFormater().formatExpression(buffer, aNode.getExpression());
            // A qualified call such as outer.super(x) is written as the expression, then .this or
            // .super, then the type arguments and the argument list.
            buffer.append(aNode.isThis() ? ".this" : ".super");
            getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
            getRootFormater().convertArguments(buffer, aNode.getArguments());
        } else if (aNode.isThis()) {
            // An unqualified this(a, b) call is kept as a call to this with its type arguments and
            // arguments.
            buffer.append("this");
            getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
            getRootFormater().convertArguments(buffer, aNode.getArguments());
        }
    }

    /**
     * Convert the statement for a switch entry.
     *
     * @param aNode a SwitchEntryStmt object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatStatementSwitchEntry(StringBuilder buffer, SwitchEntryStmtWrapper aNode) throws Exception {
        // Each entry writes case label: or default: and breaks the line. Its statements follow,
        // and a final line break closes the entry.
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        if (aNode.hasLabel()) {
            buffer.append("case");
            getRootFormater().space(buffer);
            getRootFormater().formatExpression(buffer, aNode.getLabel());
        } else {
            buffer.append("default");
        }
        buffer.append(":");
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        // Pas de {}
        if (aNode.hasStatements()) {
            for (AbstractStmtWrapper aStatement : aNode.getStatements()) {
                // Inner statements go through the inherited formatInnerStatement helper instead of
                // the root formatter.
                formatInnerStatement(buffer, aStatement);
            }
        }
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    }

    /**
     * Convert the statement for a foreach.
     *
     * @param aNode a ForeachStmt object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatStatementForeach(StringBuilder buffer, ForeachStmtWrapper aNode) throws Exception {
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("for");
        buffer.append("(");
        getRootFormater().formatExpression(buffer, aNode.getVariable());
        // Java's colon becomes in, so for (String s : list) is written as for(String s in list);
        // the variable declaration prints through the root formatter.
        buffer.append(" in ");
        getRootFormater().formatExpression(buffer, aNode.getIterable());
        buffer.append(")");
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("{");
        getRootFormater().formatStatement(buffer, aNode.getBody());
        // The inherited endExpressionBody runs after the body and before the closing brace line.
        endExpressionBody(buffer, aNode.getBody());
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("}");
    }
}
