/*
 * Base for wrappers around JavaParser type nodes. It narrows getNode to Type and forwards
 * array-level and kind queries to it, so subclasses add only accessors for their own child parts.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;

public abstract class AbstractTypeWrapper extends NodeWrapper {

  protected AbstractTypeWrapper( NodeWrapper aParentNode, Type aNode) throws Exception {
    super(aParentNode, aNode);
  }
  
  /**
   * The cast holds because the constructor accepts only a Type.
   */
  @Override
  public Type getNode() {
   return (Type) super.getNode();
  }

  /**
   * For an array type such as int[][], JavaParser reports int as the element type, which is then
   * wrapped through getOrCreateWrapper.
   */
  public AbstractTypeWrapper getElementType() throws Exception {
    return (AbstractTypeWrapper) getOrCreateWrapper(getNode().getElementType());
  }
  
  /**
   * Appends one bracket pair per array level, so level 2 gives "[][]" and level 0 gives an empty
   * string.
   */
  public String getArrayLevelString() {
    StringBuilder buffer = new StringBuilder();
    for (int i = 0;i < getNode().getArrayLevel();i++) {
      buffer.append("[]");
    }
    return buffer.toString();
  }

  public int getArrayLevel() {
    return getNode().getArrayLevel();
  }

  public boolean isTypeParameter() {
    return getNode().isTypeParameter();
  }
  
  public boolean isArrayType() {
    return getNode().isArrayType();
  }

  public boolean isUnknownType() {
    return getNode().isUnknownType();
  }

  public boolean isUnionType() {
    return getNode().isUnionType();
  }

  public boolean isIntersectionType() {
    return getNode().isIntersectionType();
  }

  public boolean isClassOrInterfaceType() {
    return getNode().isClassOrInterfaceType();
  }

  public boolean isPrimitiveType() {
    return getNode().isPrimitiveType();
  }

  public boolean isReferenceType() {
    return getNode().isReferenceType();
  }

  public boolean isVoidType() {
    return getNode().isVoidType();
  }

  public boolean isWildcardType() {
    return getNode().isWildcardType();
  }
  
}
