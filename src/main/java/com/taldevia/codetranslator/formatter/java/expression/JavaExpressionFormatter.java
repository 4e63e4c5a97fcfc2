/*
 * Renders expression nodes as Java source text by appending to a caller-supplied StringBuilder.
 * Each method writes its own fixed tokens (keywords, operators, brackets, quotes) and sends nested
 * expressions, types, scopes, argument lists, modifiers and bodies back to the root formatter,
 * which dispatches them to the matching handler, so one call can recurse through the root many
 * levels deep. Whitespace and line starts come from the root's space and startLine, so the exact
 * spacing depends on that formatter. Text lands in the buffer in call order, so the order of calls
 * inside each method is the order of the output.
 */
package com.taldevia.codetranslator.formatter.java.expression;

import com.taldevia.codetranslator.formatter.IExpressionFormatter;
import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.model.bodydeclaration.AbstractBodyDeclarationWrapper;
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
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;

import java.util.ArrayList;

/**
 * Holds no state besides the root reference; all text being built lives in the buffer passed to
 * each call.
 */
public class JavaExpressionFormatter implements IExpressionFormatter {

  /**
   * Target of every recursive call made here: nested nodes go through the root so that it can
   * choose the right handler for each node kind.
   */
  private final IFormatter rootFormater;

  public JavaExpressionFormatter(IFormatter aRootFormatter) {
    rootFormater = aRootFormatter;
  }

  @Override
  public IFormatter getRootFormater() {
    return rootFormater;
  }

  @Override
  public void formatExpressionAssign(StringBuilder buffer, AssignExprWrapper aNode) throws Exception {
    // Target, operator and value are joined with a space on each side, so x += 1 comes out as "x",
    // space, "+=", space, "1"; the operator is appended in the string form the wrapper returns.
    getRootFormater().formatExpression(buffer, aNode.getTarget());
    getRootFormater().space(buffer);
    buffer.append(aNode.getOperator());
    getRootFormater().space(buffer);
    getRootFormater().formatExpression(buffer, aNode.getValue());
  }

  @Override
  public void formatExpressionFieldAccess(StringBuilder buffer, FieldAccessExprWrapper aNode) throws Exception {
    if (aNode.hasScope()) {
      // No separator is appended after the scope here, so any "." between scope and field name is
      // left to convertScope.
      getRootFormater().convertScope(buffer, aNode.getScope());
    }
    buffer.append(aNode.getName().getIdentifier());
  }

  @Override
  public void formatExpressionMethodCall(StringBuilder buffer, MethodCallExprWrapper aNode) throws Exception {
    if (aNode.hasScope()) {
      getRootFormater().convertScope(buffer, aNode.getScope());
    }
    // Type arguments are written after the scope and before the method name, matching the Java
    // order of obj.<String>foo(x); convertArguments then writes the argument list.
    getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
    buffer.append(aNode.getName().getIdentifier());
    getRootFormater().convertArguments(buffer, aNode.getArguments());
  }

  @Override
  public void formatExpressionThis(StringBuilder buffer, ThisExprWrapper aNode) throws Exception {
    // For a qualified form such as Outer.this, the class expression is formatted first and
    // followed by a dot; without one, only "this" is written.
    if (aNode.hasClassExpression()) {
      getRootFormater().formatExpression(buffer, aNode.getClassExpression());
      buffer.append(".");
    }
    buffer.append("this");
  }

  @Override
  public void formatExpressionClass(StringBuilder buffer, ClassExprWrapper aNode) throws Exception {
    // The name is appended as stored; no ".class" suffix is added here.
    buffer.append(aNode.getName());
  }

  @Override
  public void formatExpressionName(StringBuilder buffer, NameExprWrapper aNode) throws Exception {
    buffer.append(aNode.getName().getIdentifier());
  }

  @Override
  public void formatExpressionBinary(StringBuilder buffer, BinaryExprWrapper aNode) throws Exception {
    getRootFormater().formatExpression(buffer, aNode.getLeft());
    getRootFormater().space(buffer);
    buffer.append(aNode.getOperator());
    getRootFormater().space(buffer);
    getRootFormater().formatExpression(buffer, aNode.getRight());
  }

  @Override
  public void formatExpressionBooleanLiteral(StringBuilder buffer, BooleanLiteralExprWrapper aNode) throws Exception {
    // Literal values are appended in the form the wrapper returns, with no conversion or suffix
    // added here.
    buffer.append(aNode.getValue());
  }

  @Override
  public void formatExpressionDoubleLiteral(StringBuilder buffer, DoubleLiteralExprWrapper aNode) throws Exception {
    buffer.append(aNode.getValue());
  }

  @Override
  public void formatExpressionIntegerLiteral(StringBuilder buffer, IntegerLiteralExprWrapper aNode) throws Exception {
    buffer.append(aNode.getValue());
  }

  @Override
  public void formatExpressionLongLiteral(StringBuilder buffer, LongLiteralExprWrapper aNode) throws Exception {
    buffer.append(aNode.getValue());
  }

  @Override
  public void formatExpressionCharLiteral(StringBuilder buffer, CharLiteralExprWrapper aNode) throws Exception {
    // The value is wrapped in single quotes as stored, so any escape must already be in it: a
    // stored \n gives '\n'.
    buffer.append("'" + aNode.getValue() + "'");
  }

  @Override
  public void formatExpressionStringLiteral(StringBuilder buffer, StringLiteralExprWrapper aNode) throws Exception {
    // As with char literals, only the surrounding double quotes are added; escapes inside the
    // value are written unchanged.
    buffer.append("\"" + aNode.getValue() + "\"");
  }

  @Override
  public void formatExpressionNullLiteral(StringBuilder buffer, NullLiteralExprWrapper aNode) throws Exception {
    buffer.append("null");
  }

  @Override
  public void formatExpressionUnary(StringBuilder buffer, UnaryExprWrapper aNode) throws Exception {
    // Postfix puts the operator after the operand, prefix before it; both put space() between
    // them, so i++ is written as "i", space output, then "++".
    if (aNode.isPostFix()) {
      getRootFormater().formatExpression(buffer, aNode.getExpression());
      getRootFormater().space(buffer);
      buffer.append(aNode.getOperator());
    } else {
      buffer.append(aNode.getOperator());
      getRootFormater().space(buffer);
      getRootFormater().formatExpression(buffer, aNode.getExpression());
    }
  }

  @Override
  public void formatExpressionCast(StringBuilder buffer, CastExprWrapper aNode) throws Exception {
    // The type goes in parentheses with the operand right after and no space, so a cast of x to
    // int reads (int)x.
    buffer.append("(");
    getRootFormater().formatType(buffer, aNode.getType());
    buffer.append(")");
    getRootFormater().formatExpression(buffer, aNode.getExpression());
  }

  @Override
  public void formatExpressionObjectCreation(StringBuilder buffer, ObjectCreationExprWrapper aNode) throws Exception {
    // When there is a scope, it is written before "new", as in outer.new Inner().
    if (aNode.hasScope()) {
      getRootFormater().convertScope(buffer, aNode.getScope());
    }
    buffer.append("new");
    getRootFormater().space(buffer);
    getRootFormater().formatType(buffer, aNode.getType());
    getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
    getRootFormater().convertArguments(buffer, aNode.getArguments());
    // Each anonymous class member is formatted in order between the braces; no line breaks are
    // written here, so any layout inside comes from formatBodyDeclaration.
    if (aNode.hasAnonymousClassBodys()) {
      buffer.append("{");
      for (AbstractBodyDeclarationWrapper body : aNode.getAnonymousClassBodys()) {
        getRootFormater().formatBodyDeclaration(buffer, body);
      }
      buffer.append("}");
    }
  }

  @Override
  public void formatExpressionArrayCreation(StringBuilder buffer, ArrayCreationExprWrapper aNode) throws Exception {
    buffer.append("new");
    getRootFormater().space(buffer);
    getRootFormater().formatType(buffer, aNode.getElementType());
    // convertLevels writes the dimensions after the element type; an initializer, when present,
    // follows directly, as in new int[] then {1, 2}.
    getRootFormater().convertLevels(buffer, aNode.getLevels());
    if (aNode.hasInitializer()) {
      getRootFormater().formatExpression(buffer, aNode.getInitializer());
    }
  }

  @Override
  public void formatExpressionArrayInitializer(StringBuilder buffer, ArrayInitializerExprWrapper aNode) throws Exception {
    buffer.append("{");
    // Separators between the values are left to convertExpressions; only the braces are written
    // here.
    getRootFormater().convertExpressions(buffer, aNode.getValues());
    buffer.append("}");
  }

  @Override
  public void formatExpressionArrayAccess(StringBuilder buffer, ArrayAccessExprWrapper aNode) throws Exception {
    getRootFormater().formatExpression(buffer, aNode.getName());
    buffer.append("[");
    getRootFormater().formatExpression(buffer, aNode.getIndex());
    buffer.append("]");
  }

  @Override
  public void formatExpressionVariableDeclaration(StringBuilder buffer, VariableDeclarationExprWrapper aNode) throws Exception {
    // The modifiers and type are written once, then the declarators separated by ", ", so
    // "int a = 1, b" comes out as it is.
    ArrayList<VariableDeclaratorWrapper> aVariables = aNode.getVariables();
    if (aNode.getModifiers().hasModifiers()) {
      getRootFormater().convertModifiers(buffer, aNode);
      getRootFormater().space(buffer);
    }
    // The type is read from the first declarator alone and written once for all of them; an empty
    // variable list would make get(0) throw IndexOutOfBoundsException.
    getRootFormater().formatType(buffer, aVariables.get(0).getType());
    getRootFormater().space(buffer);
    for (int i = 0; i < aVariables.size(); i++) {
      VariableDeclaratorWrapper variable = aVariables.get(i);
      // Only declarators after the first get the ", " prefix, so two names come out as "a, b" and
      // one name has no leading comma.
      buffer.append(i > 0 ? ", " : "");
      buffer.append(variable.getName().getIdentifier());
      // A declarator without an initializer writes only its name, so "int b" stays without "=".
      if (variable.hasInitializer()) {
        getRootFormater().space(buffer);
        buffer.append("=");
        getRootFormater().space(buffer);
        getRootFormater().formatExpression(buffer, variable.getInitializer());
      }
    }
  }

  @Override
  public void formatExpressionEnclosed(StringBuilder buffer, EnclosedExprWrapper aNode) throws Exception {
    buffer.append("(");
    // Parentheses from the source are written back around the inner expression.
    getRootFormater().formatExpression(buffer, aNode.getInner());
    buffer.append(")");
  }

  @Override
  public void formatExpressionInstanceOf(StringBuilder buffer, InstanceOfExprWrapper aNode) throws Exception {
    getRootFormater().formatExpression(buffer, aNode.getExpression());
    getRootFormater().space(buffer);
    buffer.append("instanceof");
    getRootFormater().space(buffer);
    getRootFormater().formatType(buffer, aNode.getType());
  }

  @Override
  public void formatExpressionMarkerAnnotation(StringBuilder buffer, MarkerAnnotationExprWrapper aNode) throws Exception {
    // An annotation starts a new line indented two levels less than its node level; a node at
    // level 3 calls startLine with 1. A marker annotation writes only "@" and the name.
    getRootFormater().startLine(buffer, aNode.getLevel() - 2);
    buffer.append("@");
    buffer.append(aNode.getName().getIdentifier());
  }

  @Override
  public void formatExpressionNormalAnnotation(StringBuilder buffer, NormalAnnotationExprWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 2);
    buffer.append("@");
    buffer.append(aNode.getName().getIdentifier());
    // No parentheses are appended here, so the brackets and separators around the member-value
    // pairs come from convertPairs.
    getRootFormater().convertPairs(buffer, aNode.getPairs());
  }

  @Override
  public void formatExpressionSingleMemberAnnotation(StringBuilder buffer, SingleMemberAnnotationExprWrapper aNode) throws Exception {
    getRootFormater().startLine(buffer, aNode.getLevel() - 2);
    buffer.append("@");
    buffer.append(aNode.getName().getIdentifier());
    buffer.append("(");
    // The single value is written in parentheses right after the name, as in @A(5).
    getRootFormater().formatExpression(buffer, aNode.getMemberValue());
    buffer.append(")");
  }

  @Override
  public void formatExpressionConditional(StringBuilder buffer, ConditionalExprWrapper aNode) throws Exception {
    getRootFormater().formatExpression(buffer, aNode.getCondition());
    // No spaces are added around "?" and ":", so a ? b : c comes out as a?b:c.
    buffer.append("?");
    getRootFormater().formatExpression(buffer, aNode.getThen());
    buffer.append(":");
    getRootFormater().formatExpression(buffer, aNode.getElse());
  }

  @Override
  public void formatExpressionSuper(StringBuilder buffer, SuperExprWrapper aNode) throws Exception {
    if (aNode.hasClassExpression()) {
      // Same handling as the qualified this above: Outer.super gets the class expression, a dot,
      // then "super".
      getRootFormater().formatExpression(buffer, aNode.getClassExpression());
      buffer.append(".");
    }
    buffer.append("super");
  }

  @Override
  public void formatExpressionLambda(StringBuilder buffer, LambdaExprWrapper aNode) throws Exception {
    getRootFormater().convertParameters(buffer, aNode.getParameters());
    // The arrow follows the parameters with no spaces added here; any parentheses around the
    // parameters are up to convertParameters.
    buffer.append("->");
    // An expression body such as x -> x + 1 follows the arrow as it is.
    if (aNode.hasExpressionBody()) {
      getRootFormater().formatExpression(buffer, aNode.getExpressionBody());
      return;
    }
    // A block body is braced and placed on its own lines one level shallower than the lambda
    // node.
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("{");
    // The body statement is rendered between the braces by the root; the return above ensures an
    // expression body never reaches this block layout.
    getRootFormater().formatStatement(buffer, aNode.getBody());
    getRootFormater().startLine(buffer, aNode.getLevel() - 1);
    buffer.append("}");
  }

}
