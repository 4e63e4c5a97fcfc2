/*
 * Produces output for the REACT skin by reusing the Java type, expression, statement and
 * body-declaration formatters. Each is built with this object as its root. Since those formatters
 * send nested work back through the root, the two overrides here apply throughout a translation. A
 * missing scope becomes "this." and an import path is written with slashes.
 */
package com.taldevia.codetranslator.formatter.react;

import com.taldevia.codetranslator.formatter.AbstractFormatter;
import com.taldevia.codetranslator.formatter.IBodyDeclarationFormatter;
import com.taldevia.codetranslator.formatter.IExpressionFormatter;
import com.taldevia.codetranslator.formatter.IStatementFormatter;
import com.taldevia.codetranslator.formatter.ITypeFormatter;
import com.taldevia.codetranslator.formatter.java.bodydeclaration.JavaBodyDeclarationFormatter;
import com.taldevia.codetranslator.formatter.java.expression.JavaExpressionFormatter;
import com.taldevia.codetranslator.formatter.java.statement.JavaStatementFormatter;
import com.taldevia.codetranslator.formatter.java.type.JavaTypeFormatter;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.importdeclaration.ImportDeclarationWrapper;
import com.taldevia.codetranslator.skin.SKIN;

public class ReactFormatter extends AbstractFormatter {

  public ReactFormatter() {
    super(SKIN.REACT);
  }

  /**
   * Each factory passes this instance, so calls from the Java sub-formatters reach convertScope
   * and formatImportDeclaration here rather than the base versions.
   */
  @Override
  protected ITypeFormatter createTypeFormatter() {
    return new JavaTypeFormatter(this);
  }

  @Override
  protected IExpressionFormatter createExpressionFormatter() {
    return new JavaExpressionFormatter(this);
  }

  @Override
  protected IStatementFormatter createStatementFormatter() {
    return new JavaStatementFormatter(this);
  }

  @Override
  protected IBodyDeclarationFormatter createBodyDeclarationFormatter() {
    return new JavaBodyDeclarationFormatter(this);
  }
  
  @Override
  public void convertScope(StringBuilder buffer, AbstractExpressionWrapper aScope) throws Exception {
    // A null scope gets the prefix "this.", so an unqualified member reference such as count is
    // written as this.count. A present scope keeps the base behaviour.
    if (aScope != null) {
      super.convertScope(buffer, aScope);
    } else {
      buffer.append("this");
      buffer.append(".");
    }
  }
  
  @Override
  public void formatImportDeclaration(StringBuilder buffer, ImportDeclarationWrapper aNode) throws Exception {
    // The leading newline starts each import on its own line, and nothing is appended after the
    // path. replaceAll takes a regex, so the dot is escaped; an unescaped "." would match every
    // character. For example, a.b.C becomes "import a/b/C".
    buffer.append("\nimport ");
    buffer.append(aNode.getFullName().replaceAll("\\.", "/"));
  }
  
}
