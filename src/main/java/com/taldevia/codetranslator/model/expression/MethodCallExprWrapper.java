/*
 * Wraps a parsed method call and hands out its optional scope, name, arguments and explicit type
 * arguments as wrapper nodes made through getOrCreateWrapper. Each has-method guards its getter:
 * getScope throws when no scope exists, and the list getters return null rather than an empty
 * list.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class MethodCallExprWrapper extends AbstractExpressionWrapper {

  public MethodCallExprWrapper(NodeWrapper aParentNode, MethodCallExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public MethodCallExpr getMethodCallExpr() {
    return (MethodCallExpr) getNode();
  }
  
  public boolean hasScope(){
    return getMethodCallExpr().getScope().isPresent();
  }

  /**
   * For list.add(x) the scope is list; for a bare add(x) there is none and Optional.get throws
   * NoSuchElementException.
   */
  public AbstractExpressionWrapper getScope() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getMethodCallExpr().getScope().get());
  }

  public SimpleNameWrapper getName() throws Exception {
    return (SimpleNameWrapper)getOrCreateWrapper(getMethodCallExpr().getName());
  }

  public boolean hasArguments() {
    return !Util.isEmptyOrNullCollection(getMethodCallExpr().getArguments());
  }

  /**
   * Wrappers keep source argument order, and a ClassCastException follows if getOrCreateWrapper
   * returns a wrapper that is not an expression wrapper.
   */
  public ArrayList<AbstractExpressionWrapper> getArguments() throws Exception {
    if (hasArguments()){
      ArrayList<AbstractExpressionWrapper> anArguments = new ArrayList<>();
      for (Expression anArgument : getMethodCallExpr().getArguments()) {
        anArguments.add((AbstractExpressionWrapper)getOrCreateWrapper(anArgument));
      }
      return anArguments;
    } else {
      return null;
    }
  }

  public boolean hasTypeArguments() {
    return getMethodCallExpr().getTypeArguments().isPresent();
  }

  /**
   * Only explicitly written type arguments count: Collections.<String>emptyList() yields one
   * wrapper, while Collections.emptyList() yields null.
   */
  public ArrayList<AbstractTypeWrapper> getTypeArguments() throws Exception {
    if (hasTypeArguments()){
      ArrayList<AbstractTypeWrapper> aTypeArguments = new ArrayList<>();
      for (Type aTypeArgument : getMethodCallExpr().getTypeArguments().get()) {
        aTypeArguments.add((AbstractTypeWrapper)getOrCreateWrapper(aTypeArgument));
      }
      return aTypeArguments;
    } else {
      return null;
    }
  }

}
