/*
 * Declares the contract for rendering expression nodes, with one method per wrapped expression
 * kind: assignments, field access, method calls, names, unary and binary operators, literals,
 * casts, object and array creation, annotations, conditionals, lambdas and more. Each format
 * method has the same shape as those of the other sub-formatters: it takes a StringBuilder and one
 * wrapper, returns void and declares throws Exception, so all output travels through the builder.
 * getRootFormater returns the IFormatter that exposes this interface through
 * getExpressionFormatter, and that root's formatExpression accepts any AbstractExpressionWrapper,
 * so a nested sub-expression can be passed back to the root.
 */
package com.taldevia.codetranslator.formatter;

import com.taldevia.codetranslator.model.expression.ArrayAccessExprWrapper;
import com.taldevia.codetranslator.model.expression.ArrayCreationExprWrapper;
import com.taldevia.codetranslator.model.expression.ArrayInitializerExprWrapper;
import com.taldevia.codetranslator.model.expression.AssignExprWrapper;
import com.taldevia.codetranslator.model.expression.BinaryExprWrapper;
import com.taldevia.codetranslator.model.expression.CastExprWrapper;
import com.taldevia.codetranslator.model.expression.ClassExprWrapper;
import com.taldevia.codetranslator.model.expression.ConditionalExprWrapper;
import com.taldevia.codetranslator.model.expression.EnclosedExprWrapper;
import com.taldevia.codetranslator.model.expression.FieldAccessExprWrapper;
import com.taldevia.codetranslator.model.expression.InstanceOfExprWrapper;
import com.taldevia.codetranslator.model.expression.LambdaExprWrapper;
import com.taldevia.codetranslator.model.expression.MethodCallExprWrapper;
import com.taldevia.codetranslator.model.expression.NameExprWrapper;
import com.taldevia.codetranslator.model.expression.ObjectCreationExprWrapper;
import com.taldevia.codetranslator.model.expression.SuperExprWrapper;
import com.taldevia.codetranslator.model.expression.ThisExprWrapper;
import com.taldevia.codetranslator.model.expression.UnaryExprWrapper;
import com.taldevia.codetranslator.model.expression.VariableDeclarationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.MarkerAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.NormalAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.SingleMemberAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.BooleanLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.CharLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.DoubleLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.IntegerLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.LongLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.NullLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.StringLiteralExprWrapper;

public interface IExpressionFormatter {
	/**
	 * Returns the IFormatter this expression formatter belongs to; through it, helpers such as
	 * convertArguments, convertScope, convertTypeArguments and formatType are reachable for calls,
	 * casts and creations.
	 */
	public IFormatter getRootFormater();

    public void formatExpressionAssign(StringBuilder out, AssignExprWrapper n) throws Exception;
    public void formatExpressionFieldAccess(final StringBuilder out, final FieldAccessExprWrapper n) throws Exception;
    /**
     * Method calls, field access, this and class expressions take final parameters, unlike most
     * methods here; this has no effect on callers, since Java passes references by value either
     * way.
     */
    public void formatExpressionMethodCall(final StringBuilder out, final MethodCallExprWrapper n) throws Exception;
    public void formatExpressionThis(final StringBuilder out, final ThisExprWrapper n) throws Exception;
    public void formatExpressionClass(final StringBuilder out, final ClassExprWrapper n) throws Exception;
    public void formatExpressionName(StringBuilder out, NameExprWrapper n) throws Exception;
    public void formatExpressionBinary(StringBuilder out, BinaryExprWrapper n) throws Exception;
    /**
     * The literal methods from here through formatExpressionNullLiteral each take a distinct
     * wrapper type, so boolean, double, integer, long, char, string and null values are dispatched
     * to separate methods rather than to one shared literal handler.
     */
    public void formatExpressionBooleanLiteral(StringBuilder out, BooleanLiteralExprWrapper n) throws Exception;
    public void formatExpressionDoubleLiteral(StringBuilder out, DoubleLiteralExprWrapper n) throws Exception;
    public void formatExpressionIntegerLiteral(StringBuilder out, IntegerLiteralExprWrapper n) throws Exception;
    public void formatExpressionLongLiteral(StringBuilder out, LongLiteralExprWrapper n) throws Exception;
    public void formatExpressionCharLiteral(StringBuilder out, CharLiteralExprWrapper n) throws Exception;
    public void formatExpressionStringLiteral(StringBuilder out, StringLiteralExprWrapper n) throws Exception;
    public void formatExpressionNullLiteral(StringBuilder out, NullLiteralExprWrapper n) throws Exception;
    public void formatExpressionUnary(StringBuilder out, UnaryExprWrapper n) throws Exception;
    public void formatExpressionCast(StringBuilder out, CastExprWrapper n) throws Exception;
    /**
     * Object creation and array creation are separate entry points; for array creation, the root
     * IFormatter also offers convertLevels, which takes a list of ArrayCreationLevelWrapper.
     */
    public void formatExpressionObjectCreation(StringBuilder out, ObjectCreationExprWrapper n) throws Exception;
    public void formatExpressionArrayCreation(StringBuilder out, ArrayCreationExprWrapper n) throws Exception;
    public void formatExpressionArrayInitializer(StringBuilder out, ArrayInitializerExprWrapper n) throws Exception;
    public void formatExpressionArrayAccess(StringBuilder out, ArrayAccessExprWrapper n) throws Exception;
    /**
     * Variable declarations appear here as expressions; the root-level formatVariableDeclarator,
     * which takes a Modifiers value alongside each VariableDeclaratorWrapper, is the matching
     * method for single declarators.
     */
    public void formatExpressionVariableDeclaration(StringBuilder out, VariableDeclarationExprWrapper n) throws Exception;
    public void formatExpressionEnclosed(StringBuilder out, EnclosedExprWrapper n) throws Exception;
    public void formatExpressionInstanceOf(StringBuilder out, InstanceOfExprWrapper n) throws Exception;
    /**
     * Annotations are split into three forms, marker, normal and single member, each with its own
     * wrapper; the root also offers convertPairs and formatMemberValuePair for
     * MemberValuePairWrapper values, and convertAnnotations for whole lists.
     */
    public void formatExpressionMarkerAnnotation(StringBuilder out, MarkerAnnotationExprWrapper n) throws Exception;
    public void formatExpressionNormalAnnotation(StringBuilder out, NormalAnnotationExprWrapper n) throws Exception;
    public void formatExpressionSingleMemberAnnotation(StringBuilder out, SingleMemberAnnotationExprWrapper n) throws Exception;
    public void formatExpressionConditional(StringBuilder out, ConditionalExprWrapper n) throws Exception;
    /**
     * Super expressions have their own method, separate from formatExpressionThis, so the two
     * keywords are rendered independently.
     */
    public void formatExpressionSuper(StringBuilder out, SuperExprWrapper n) throws Exception;
    public void formatExpressionLambda(StringBuilder out, LambdaExprWrapper n) throws Exception;
}
