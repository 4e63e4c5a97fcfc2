/*
 * Wraps a JavaParser void type and adds only a getter that casts the stored node back to VoidType.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.VoidType;
import com.taldevia.codetranslator.model.NodeWrapper;

public class VoidTypeWrapper extends AbstractTypeWrapper {

  public VoidTypeWrapper( NodeWrapper aParentNode, VoidType aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public VoidType getVoidType() {
    return (VoidType) getNode();
  }
}
