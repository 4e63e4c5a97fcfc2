/*
 * Wraps a JavaParser unknown type and adds only a getter that casts the stored node back to
 * UnknownType.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.UnknownType;
import com.taldevia.codetranslator.model.NodeWrapper;

public class UnknownTypeWrapper extends AbstractTypeWrapper {

  public UnknownTypeWrapper( NodeWrapper aParentNode, UnknownType aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public UnknownType getUnknownType() {
    return (UnknownType) getNode();
  }
}
