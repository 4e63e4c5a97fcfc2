/*
 * Wraps a JavaParser wildcard type and exposes its optional super bound and its optional extends
 * bound as type wrappers. Each bound has its own has-check.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.WildcardType;
import com.taldevia.codetranslator.model.NodeWrapper;

public class WildcardTypeWrapper extends AbstractTypeWrapper {

  public WildcardTypeWrapper( NodeWrapper aParentNode, WildcardType aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public WildcardType getWildcardType() {
    return (WildcardType) getNode();
  }
  
  public boolean hasSuperType() {
    return getWildcardType().getSuperType().isPresent();
  }
  
  /**
   * Call only after hasSuperType, because Optional.get throws NoSuchElementException otherwise.
   * Likewise, getExtends needs hasExtends to be true first.
   */
  public AbstractTypeWrapper getSuperType() throws Exception {
    return (AbstractTypeWrapper) getOrCreateWrapper(getWildcardType().getSuperType().get());
  }
  
  public boolean hasExtends() {
    return getWildcardType().getExtendedType().isPresent();
  }
  
  public AbstractTypeWrapper getExtends() throws Exception {
    return (AbstractTypeWrapper) getOrCreateWrapper(getWildcardType().getExtendedType().get());
  }
}
