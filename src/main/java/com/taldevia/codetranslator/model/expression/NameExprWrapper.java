/*
 * Wraps a bare name used as an expression, such as a read of count, and exposes that name as a
 * SimpleNameWrapper obtained through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.expr.NameExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;

public class NameExprWrapper extends AbstractExpressionWrapper {

  public NameExprWrapper(NodeWrapper aParentNode, NameExpr aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public NameExpr getNameExpr() {
    return (NameExpr) getNode();
  }

  public SimpleNameWrapper getName() throws Exception {
    return (SimpleNameWrapper)getOrCreateWrapper(getNameExpr().getName());
  }

}
