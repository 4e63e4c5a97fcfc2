/*
 * Wraps a JavaParser union type, as written in a multi-catch clause, and exposes its alternatives
 * as type wrappers built by the inherited getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.type;

import com.github.javaparser.ast.type.Type;
import com.github.javaparser.ast.type.UnionType;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class UnionTypeWrapper extends AbstractTypeWrapper {

  public UnionTypeWrapper( NodeWrapper aParentNode, UnionType aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public UnionType getUnionType() {
    return (UnionType) getNode();
  }
  public boolean hasElements() {
    return !Util.isEmptyOrNullCollection(getUnionType().getElements());
  }
  
  /**
   * Null when hasElements is false; otherwise one wrapper per alternative in order, so catch (A |
   * B e) yields two.
   */
  public ArrayList<AbstractTypeWrapper> getElements() throws Exception {
    if (hasElements()) {
      ArrayList<AbstractTypeWrapper> anElements = new ArrayList<AbstractTypeWrapper>();
      for (Type anElement : getUnionType().getElements()) {
        anElements.add((AbstractTypeWrapper) getOrCreateWrapper(anElement));
      }
      return anElements;
    }
    return null;
  }
}
