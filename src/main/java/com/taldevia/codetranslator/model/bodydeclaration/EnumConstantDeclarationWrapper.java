/*
 * Wraps one enum constant, such as RED(255, 0, 0). It exposes the constant's name and the
 * arguments passed to the enum's constructor, each wrapped through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.expr.Expression;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class EnumConstantDeclarationWrapper extends AbstractBodyDeclarationWrapper {

  public EnumConstantDeclarationWrapper(NodeWrapper aParentNode, EnumConstantDeclaration aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public EnumConstantDeclaration getEnumConstantDeclaration() {
    return (EnumConstantDeclaration) getNode();
  }

  
  public SimpleNameWrapper getName() throws Exception {
    return (SimpleNameWrapper) getOrCreateWrapper(getEnumConstantDeclaration().getName());
  }

  
  public boolean hasArguments() {
    return !Util.isEmptyOrNullCollection(getEnumConstantDeclaration().getArguments());
  }

  
  /**
   * Returns null whenever hasArguments is false. For a plain constant like RED no list is built.
   * Otherwise the arguments come back in source order.
   */
  public ArrayList<AbstractExpressionWrapper> getArguments() throws Exception {
    if (hasArguments()) {
      ArrayList<AbstractExpressionWrapper> aWrappers = new ArrayList<>();
      for (Expression anExpression : getEnumConstantDeclaration().getArguments()) {
        aWrappers.add((AbstractExpressionWrapper) getOrCreateWrapper(anExpression));
      }
      return aWrappers;
    }

    return null;
  }
  

}
