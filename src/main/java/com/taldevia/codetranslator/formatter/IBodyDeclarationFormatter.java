/*
 * Declares the contract for rendering class-level declarations, with one method per kind of
 * wrapped declaration node: annotation types and their members, initializer blocks, classes and
 * interfaces, enums and enum constants, constructors, methods and fields. Each method takes a
 * StringBuilder and the wrapper to render, returns void and may throw a checked Exception, so any
 * text it produces can only reach the caller through that builder. getRootFormater links back to
 * the IFormatter whose getBodyDeclarationFormatter hands out this interface.
 */
package com.taldevia.codetranslator.formatter;

import com.taldevia.codetranslator.model.bodydeclaration.AnnotationMemberDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.ConstructorDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.FieldDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.InitializerDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.AnnotationDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.ClassOrInterfaceDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.EnumDeclarationWrapper;

public interface IBodyDeclarationFormatter {
	/**
	 * Returns the owning IFormatter, the route to shared helpers such as indent, convertModifiers
	 * and convertMembers that declaration output may need.
	 */
	public IFormatter getRootFormater();

    public void formatAnnotationDeclaration(final StringBuilder out, final AnnotationDeclarationWrapper n) throws Exception;
    public void formatAnnotationMemberDeclaration(StringBuilder out, AnnotationMemberDeclarationWrapper n) throws Exception;
    public void formatInitializerDeclaration(StringBuilder out, InitializerDeclarationWrapper n) throws Exception;
    public void formatClassOrInterfaceDeclaration(StringBuilder out, ClassOrInterfaceDeclarationWrapper n) throws Exception;
    public void formatEnumDeclaration(StringBuilder out, EnumDeclarationWrapper n) throws Exception;
    public void formatEnumConstantDeclaration(StringBuilder out, EnumConstantDeclarationWrapper n) throws Exception;
    public void formatConstructorDeclaration(StringBuilder out, ConstructorDeclarationWrapper n) throws Exception;
    public void formatMethodDeclaration(final StringBuilder out, final MethodDeclarationWrapper n) throws Exception;
    public void formatFieldDeclaration(final StringBuilder out, final FieldDeclarationWrapper n) throws Exception;
}
