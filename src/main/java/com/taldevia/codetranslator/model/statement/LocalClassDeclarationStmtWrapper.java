/*
 * Wraps a JavaParser statement that declares a class inside a method body, and exposes that class
 * declaration as a ClassOrInterfaceDeclarationWrapper.
 */
package com.taldevia.codetranslator.model.statement;

import com.github.javaparser.ast.stmt.LocalClassDeclarationStmt;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.ClassOrInterfaceDeclarationWrapper;

public class LocalClassDeclarationStmtWrapper extends AbstractStmtWrapper {

  public LocalClassDeclarationStmtWrapper( NodeWrapper aParentNode, LocalClassDeclarationStmt aNode) throws Exception {
    super(aParentNode, aNode);

  }
  
  public LocalClassDeclarationStmt getLocalClassDeclarationStmt() {
    return (LocalClassDeclarationStmt) getNode();
  }
  
  /**
   * The declared class is resolved through the inherited getOrCreateWrapper. The cast throws
   * ClassCastException if that call returns another wrapper kind.
   */
  public ClassOrInterfaceDeclarationWrapper getClassDeclaration() throws Exception {
    return (ClassOrInterfaceDeclarationWrapper) getOrCreateWrapper(getLocalClassDeclarationStmt().getClassDeclaration());
  }

}
