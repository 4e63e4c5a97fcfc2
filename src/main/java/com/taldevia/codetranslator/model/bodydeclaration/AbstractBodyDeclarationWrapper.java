/*
 * Base wrapper for members of a class body. It narrows the wrapped node to BodyDeclaration and
 * offers type checks on that node. It also wraps the member's annotations through
 * getOrCreateWrapper. Subclasses add typed accessors for one declaration kind each. Their
 * constructors pass the node here first, so the base state is set before they read the node.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.AnnotationDeclaration;
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.InitializerDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.annotation.AbstractAnnotationExprWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class AbstractBodyDeclarationWrapper extends NodeWrapper {

  protected AbstractBodyDeclarationWrapper(NodeWrapper aParentNode, BodyDeclaration<?> aNode) throws Exception {
    super(aParentNode, aNode);
    aNode.getComment();
    aNode.getOrphanComments();
  }

  /**
   * Overridden with the narrower return type so subclasses and the is* checks can use
   * BodyDeclaration methods without casting.
   */
  @Override
  public BodyDeclaration<?> getNode() {
    return (BodyDeclaration<?>) super.getNode();
  }

  /**
   * Each is* test checks the class of the wrapped javaparser node, not the wrapper's own class. A
   * javaparser subclass of a tested type also matches.
   */
  public boolean isConstructor() {
    return getNode() instanceof ConstructorDeclaration;
  }

  public boolean isMethod() {
    return getNode() instanceof MethodDeclaration;
  }

  public boolean isAnnotation() {
    return getNode() instanceof AnnotationDeclaration;
  }

  public boolean isAnnotationMember() {
    return getNode() instanceof AnnotationMemberDeclaration;
  }

  public boolean isInitializer() {
    return getNode() instanceof InitializerDeclaration;
  }

  public boolean isField() {
    return getNode() instanceof FieldDeclaration;
  }

  public boolean isClassOrInterface() {
    return getNode() instanceof ClassOrInterfaceDeclaration;
  }

  public boolean isEnum() {
    return getNode() instanceof EnumDeclaration;
  }

  public boolean isEnumConstant() {
    return getNode() instanceof EnumConstantDeclaration;
  }
  
  
  public boolean hasAnnotations() {
    return !Util.isEmptyOrNullCollection(getNode().getAnnotations());
  }

  
  /**
   * Returns null rather than an empty list when there are no annotations, so callers must check
   * hasAnnotations or test for null. The list keeps the source order of the annotations.
   */
  public ArrayList<AbstractAnnotationExprWrapper> getAnnotations() throws Exception {
    if (hasAnnotations()) {
      ArrayList<AbstractAnnotationExprWrapper> anAnnotations = new ArrayList<>();
      for (AnnotationExpr anAnnotation : getNode().getAnnotations()) {
        anAnnotations.add((AbstractAnnotationExprWrapper) getOrCreateWrapper(anAnnotation));
      }
      return anAnnotations;
      
    }
    return null;
  }

}
