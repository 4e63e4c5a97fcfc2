/*
 * Wraps one bracket pair of an array creation expression. The size inside it is optional, so new
 * int[3][] has one level with dimension 3 and one level without any.
 */
package com.taldevia.codetranslator.model.arraylevel;

import com.github.javaparser.ast.ArrayCreationLevel;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;

public class ArrayCreationLevelWrapper extends NodeWrapper {

  public ArrayCreationLevelWrapper(NodeWrapper aParentNode, ArrayCreationLevel aNode) throws Exception {
    super(aParentNode, aNode);
  }

  public ArrayCreationLevel getArrayCreationLevel() {
    return (ArrayCreationLevel) getNode();
  }

  public boolean hasDimension() {
    return getArrayCreationLevel().getDimension().isPresent();
  }

  /**
   * Call only after hasDimension returns true; Optional.get throws NoSuchElementException for a
   * level like [].
   */
  public AbstractExpressionWrapper getDimension() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getArrayCreationLevel().getDimension().get());
  }

}
