/*
 * Wraps a field declaration, which can declare several variables that share one type and one set
 * of modifiers. For example, private int a, b = 2; gives two declarators. The modifiers are
 * captured when the wrapper is built.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;

import java.util.ArrayList;

public class FieldDeclarationWrapper extends AbstractBodyDeclarationWrapper {

  private final Modifiers modifiers;

  public FieldDeclarationWrapper(NodeWrapper aParentNode, FieldDeclaration aNode) throws Exception {
    super(aParentNode, aNode);
    modifiers = new Modifiers(getFieldDeclaration().getModifiers());
  }

  public FieldDeclaration getFieldDeclaration() {
    return (FieldDeclaration) getNode();
  }
  
  
  /**
   * Unlike the other list getters, this never returns null. It builds a list with one wrapper per
   * declarator, in source order.
   */
  public ArrayList<VariableDeclaratorWrapper> getVariables() throws Exception {
    ArrayList<VariableDeclaratorWrapper> aVariables = new ArrayList<>();
    
    for (VariableDeclarator aVariable : getFieldDeclaration().getVariables()) {
      aVariables.add((VariableDeclaratorWrapper) getOrCreateWrapper(aVariable));
    }
    
    return aVariables;
  }

  public Modifiers getModifiers() {
    return modifiers;
  }

}
