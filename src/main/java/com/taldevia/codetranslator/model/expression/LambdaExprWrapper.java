/*
 * Wraps a parsed lambda so the translator can read its parameters and body as wrapper nodes, each
 * obtained through getOrCreateWrapper and cast to the expected wrapper type.
 */
package com.taldevia.codetranslator.model.expression;

import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.expr.LambdaExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class LambdaExprWrapper extends AbstractExpressionWrapper {

  public LambdaExprWrapper(NodeWrapper aParentNode, LambdaExpr aNode) throws Exception {
    super(aParentNode, aNode);
    
    aNode.getBody();
    aNode.getExpressionBody();
    aNode.getParameters();
  }

  public LambdaExpr getLambdaExpr() {
    return (LambdaExpr) getNode();
  }

  /**
   * For an expression lambda such as x -> x + 1 the library stores the body as an expression
   * statement, so this and hasBody are both true; for a block lambda only hasBody holds.
   */
  public boolean hasExpressionBody() {
    return getLambdaExpr().getExpressionBody() != null && getLambdaExpr().getExpressionBody().isPresent();
  }

  /**
   * Call only when hasExpressionBody is true, since Optional.get throws NoSuchElementException for
   * a block body.
   */
  public AbstractExpressionWrapper getExpressionBody() throws Exception {
    return (AbstractExpressionWrapper)getOrCreateWrapper(getLambdaExpr().getExpressionBody().get());
  }

  public boolean hasBody() {
    return (getLambdaExpr().getBody() != null);
  }

  public AbstractStmtWrapper getBody() throws Exception {
    return (AbstractStmtWrapper)getOrCreateWrapper(getLambdaExpr().getBody());
  }

  public boolean hasParameters() {
    return !Util.isEmptyOrNullCollection(getLambdaExpr().getParameters());
  }

  /**
   * Returns null, not an empty list, when hasParameters is false, as for () -> 1.
   */
  public ArrayList<ParameterWrapper> getParameters() throws Exception {
    if (hasParameters()){
      ArrayList<ParameterWrapper> aParameters = new ArrayList<>();
      for (Parameter aParameter : getLambdaExpr().getParameters()) {
        aParameters.add((ParameterWrapper)getOrCreateWrapper(aParameter));
      }
      return aParameters;
    } else {
      return null;
    }
  }

}
