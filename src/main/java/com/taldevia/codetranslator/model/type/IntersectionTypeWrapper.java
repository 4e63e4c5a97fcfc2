/*
 * Wraps a JavaParser intersection type and exposes its member types as type wrappers, each created
 * through the inherited getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.IntersectionType;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class IntersectionTypeWrapper extends AbstractTypeWrapper {

  public IntersectionTypeWrapper( NodeWrapper aParentNode, IntersectionType aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public IntersectionType getIntersectionType() {
    return (IntersectionType) getNode();
  }
  public boolean hasElements() {
    return !Util.isEmptyOrNullCollection(getIntersectionType().getElements());
  }
  
  /**
   * Returns null when hasElements is false. Otherwise it returns a new list with one wrapper per
   * member in source order, so A & B yields two wrappers.
   */
  public ArrayList<AbstractTypeWrapper> getElements() throws Exception {
    if (hasElements()) {
      ArrayList<AbstractTypeWrapper> anElements = new ArrayList<AbstractTypeWrapper>();
      for (Type anElement : getIntersectionType().getElements()) {
        anElements.add((AbstractTypeWrapper) getOrCreateWrapper(anElement));
      }
      return anElements;
    }
    return null;
  }
}
