/*
 * Wraps a new expression and exposes its created type, constructor arguments, optional outer
 * scope, explicit type arguments and anonymous class members as wrapper nodes made through
 * getOrCreateWrapper. Check each has-method first: getScope throws when absent, and the list
 * getters return null instead of an empty list.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.AbstractBodyDeclarationWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ObjectCreationExprWrapper extends AbstractExpressionWrapper {

  public ObjectCreationExprWrapper(NodeWrapper aParentNode, ObjectCreationExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public ObjectCreationExpr getObjectCreationExpr() {
    return (ObjectCreationExpr) getNode();
  }

  /**
   * The type is not optional in the node, so no guard is needed; for new ArrayList<String>() it is
   * ArrayList<String>.
   */
  public AbstractTypeWrapper getType() throws Exception {
    return (AbstractTypeWrapper)getOrCreateWrapper(getObjectCreationExpr().getType());
  }

  /**
   * True whenever braces follow the constructor call, even empty ones: new Runnable() {} reports
   * true and then yields an empty list, while new Object() reports false.
   */
  public boolean hasAnonymousClassBodys() {
    return getObjectCreationExpr().getAnonymousClassBody().isPresent();
  }

  /**
   * Members may be methods, fields or other body declarations, hence the common body-declaration
   * wrapper type.
   */
  public ArrayList<AbstractBodyDeclarationWrapper> getAnonymousClassBodys() throws Exception {
    if (hasAnonymousClassBodys()){
      ArrayList<AbstractBodyDeclarationWrapper> anAnonymousClassBodys = new ArrayList<>();
      for (BodyDeclaration<?> aMember : getObjectCreationExpr().getAnonymousClassBody().get()) {
        anAnonymousClassBodys.add((AbstractBodyDeclarationWrapper)getOrCreateWrapper(aMember));
      }
      return anAnonymousClassBodys;
    } else {
      return null;
    }
  }

  public boolean hasArguments() {
    return !Util.isEmptyOrNullCollection(getObjectCreationExpr().getArguments());
  }

  /**
   * For new Point(1, 2) this yields two expression wrappers in source order; when hasArguments is
   * false, as for new Point(), it yields null.
   */
  public ArrayList<AbstractExpressionWrapper> getArguments() throws Exception {
    if (hasArguments()){
      ArrayList<AbstractExpressionWrapper> anArguments = new ArrayList<>();
      for (Expression anArgument : getObjectCreationExpr().getArguments()) {
        anArguments.add((AbstractExpressionWrapper)getOrCreateWrapper(anArgument));
      }
      return anArguments;
    } else {
      return null;
    }
  }

  public boolean hasScope() {
    return getObjectCreationExpr().getScope().isPresent();
  }

  /**
   * Only valid when hasScope is true; the scope of outer.new Inner() is the expression outer.
   */
  public AbstractExpressionWrapper getScope() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getObjectCreationExpr().getScope().get());
  }

  public boolean hasTypeArguments() {
    return getObjectCreationExpr().getTypeArguments().isPresent();
  }

  /**
   * Covers only type arguments written before the type, as in new <String>Foo(); a diamond or
   * arguments inside the type belong to getType.
   */
  public ArrayList<AbstractTypeWrapper> getTypeArguments() throws Exception {
    if (hasTypeArguments()){
      ArrayList<AbstractTypeWrapper> aTypeArguments = new ArrayList<>();
      for (Type aTypeArgument : getObjectCreationExpr().getTypeArguments().get()) {
        aTypeArguments.add((AbstractTypeWrapper)getOrCreateWrapper(aTypeArgument));
      }
      return aTypeArguments;
    } else {
      return null;
    }
  }

}
