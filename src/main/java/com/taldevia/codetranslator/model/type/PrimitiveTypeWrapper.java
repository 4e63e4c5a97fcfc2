/*
 * Wraps a JavaParser primitive type and adds only a getter that casts the stored node back to
 * PrimitiveType. Everything else comes from AbstractTypeWrapper.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.PrimitiveType;
import com.taldevia.codetranslator.model.NodeWrapper;

public class PrimitiveTypeWrapper extends AbstractTypeWrapper {

  public PrimitiveTypeWrapper( NodeWrapper aParentNode, PrimitiveType aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public PrimitiveType getPrimitiveType() {
    return (PrimitiveType) getNode();
  }
}
