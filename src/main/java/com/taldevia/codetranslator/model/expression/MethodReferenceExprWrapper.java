/*
 * Wraps a method reference such as String::length, giving its identifier as text and its scope and
 * explicit type arguments as wrapper nodes built through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.MethodReferenceExpr;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

import java.util.ArrayList;

public class MethodReferenceExprWrapper extends AbstractExpressionWrapper {

  public MethodReferenceExprWrapper(NodeWrapper aParentNode, MethodReferenceExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public MethodReferenceExpr getMethodReferenceExpr() {
    return (MethodReferenceExpr) getNode();
  }

  /**
   * For String::length this is "length"; a constructor reference such as ArrayList::new yields
   * "new".
   */
  public String getIdentifier() {
    return getMethodReferenceExpr().getIdentifier();
  }

  public boolean hasScope() {
    return (getMethodReferenceExpr().getScope() != null);
  }

  /**
   * The scope is read directly rather than through an Optional, so nothing is checked before it is
   * wrapped.
   */
  public AbstractExpressionWrapper getScope() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getMethodReferenceExpr().getScope());
  }

  public boolean hasTypeArguments() {
    return getMethodReferenceExpr().getTypeArguments().isPresent();
  }

  /**
   * Returns null rather than an empty list when no type arguments are written, as in
   * String::length.
   */
  public ArrayList<AbstractTypeWrapper> getTypeArguments() throws Exception {
    if (hasTypeArguments()){
      ArrayList<AbstractTypeWrapper> aTypeArguments = new ArrayList<>();
      for (Type aTypeArgument : getMethodReferenceExpr().getTypeArguments().get()) {
        aTypeArguments.add((AbstractTypeWrapper)getOrCreateWrapper(aTypeArgument));
      }
      return aTypeArguments;
    } else {
      return null;
    }
  }

}
