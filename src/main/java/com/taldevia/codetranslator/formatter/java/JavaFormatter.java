/*
 * Sets up the Java output style by passing SKIN.JAVA to AbstractFormatter and overriding its four
 * factory methods, each returning a Java-specific sub-formatter for types, expressions, statements
 * or body declarations. Every sub-formatter receives this instance as its root, so it can hand
 * nested nodes back to the root instead of holding references to the other sub-formatters.
 */
package com.taldevia.codetranslator.formatter.java;

import com.taldevia.codetranslator.formatter.AbstractFormatter;
import com.taldevia.codetranslator.formatter.IBodyDeclarationFormatter;
import com.taldevia.codetranslator.formatter.IExpressionFormatter;
import com.taldevia.codetranslator.formatter.IStatementFormatter;
import com.taldevia.codetranslator.formatter.ITypeFormatter;
import com.taldevia.codetranslator.formatter.java.bodydeclaration.JavaBodyDeclarationFormatter;
import com.taldevia.codetranslator.formatter.java.expression.JavaExpressionFormatter;
import com.taldevia.codetranslator.formatter.java.statement.JavaStatementFormatter;
import com.taldevia.codetranslator.formatter.java.type.JavaTypeFormatter;
import com.taldevia.codetranslator.skin.SKIN;

public class JavaFormatter extends AbstractFormatter {
	
	public JavaFormatter() {
		// The skin value is fixed here, so every instance formats with the Java skin.
		super(SKIN.JAVA);
	}
	
	@Override
	protected ITypeFormatter createTypeFormatter() {
		// Passing this lets the type formatter call back into the root when it meets nested types.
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

}
