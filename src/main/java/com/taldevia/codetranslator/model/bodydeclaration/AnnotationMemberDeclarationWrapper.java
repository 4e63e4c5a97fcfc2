/*
 * Wraps an annotation element declaration such as int value() default 0;. It exposes the element's
 * name, its type wrapper, an optional default value and its modifiers. The modifiers are captured
 * once, when the wrapper is built. The name comes back as javaparser's SimpleName rather than as a
 * wrapper.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.expr.SimpleName;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public class AnnotationMemberDeclarationWrapper extends AbstractBodyDeclarationWrapper
    implements IModifierContainer {
  private final Modifiers modifiers;
  
  public AnnotationMemberDeclarationWrapper(NodeWrapper aParentNode, AnnotationMemberDeclaration aNode) throws Exception {
    super(aParentNode, aNode);
    modifiers = new Modifiers(getAnnotationMemberDeclaration().getModifiers());
  }

  public AnnotationMemberDeclaration getAnnotationMemberDeclaration() {
    return (AnnotationMemberDeclaration) getNode();
  }

  public SimpleName getName() {
    return getAnnotationMemberDeclaration().getName();
  }

  
  /**
   * Checks the Optional for null as well as for presence. getDefaultValue calls get() without
   * checking, so callers must make sure this returns true first.
   */
  public boolean hasDefaultValue() {
    return getAnnotationMemberDeclaration().getDefaultValue() != null 
        && getAnnotationMemberDeclaration().getDefaultValue().isPresent();
  }


  public AbstractExpressionWrapper getDefaultValue() throws Exception {
    return (AbstractExpressionWrapper) getOrCreateWrapper(getAnnotationMemberDeclaration().getDefaultValue().get());
  }

  /**
   * The declared return type of the element, wrapped and cast to the type base class.
   */
  public AbstractTypeWrapper getType() throws Exception {
    return (AbstractTypeWrapper) getOrCreateWrapper(getAnnotationMemberDeclaration().getType());
  }

  @Override
  public Modifiers getModifiers() {
    return modifiers;
  }
  
}
