/*
 * Wraps a local variable declaration, giving each declared variable as a wrapper and its
 * modifiers, such as final, through the modifier container interface.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;

import java.util.ArrayList;

public class VariableDeclarationExprWrapper extends AbstractExpressionWrapper implements IModifierContainer {

  /**
   * This initializer runs after the super constructor returns, so it relies on getNode already
   * returning the wrapped node; the modifiers are read once, here.
   */
  private final Modifiers modifiers = new Modifiers(getVariableDeclarationExpr().getModifiers());

  
  public VariableDeclarationExprWrapper(NodeWrapper aParentNode, VariableDeclarationExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public VariableDeclarationExpr getVariableDeclarationExpr() {
    return (VariableDeclarationExpr) getNode();
  }

  /**
   * Never returns null: for int a = 1, b; it yields two declarator wrappers in order.
   */
  public ArrayList<VariableDeclaratorWrapper> getVariables() throws Exception {
    ArrayList<VariableDeclaratorWrapper> aVariables = new ArrayList<>();
    for (VariableDeclarator aVariable : getVariableDeclarationExpr().getVariables()) {
      aVariables.add((VariableDeclaratorWrapper)getOrCreateWrapper(aVariable));
    }
    return aVariables;
  }


  @Override
  public Modifiers getModifiers() {
    return modifiers;
  }

}
