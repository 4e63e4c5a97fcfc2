/*
 * Wraps a type used in expression position, offering only the underlying library node through
 * getTypeExpr.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.TypeExpr;
import com.taldevia.codetranslator.model.NodeWrapper;

public class TypeExprWrapper extends AbstractExpressionWrapper {

  public TypeExprWrapper(NodeWrapper aParentNode, TypeExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public TypeExpr getTypeExpr() {
    return (TypeExpr) getNode();
  }

}
