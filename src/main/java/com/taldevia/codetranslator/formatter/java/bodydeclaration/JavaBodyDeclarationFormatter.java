/*
 * Writes Java source for declarations: annotation types, annotation members, initializers, classes
 * and interfaces, enums, enum constants, constructors, methods and fields. Each method appends to
 * the shared StringBuilder in source order and delegates every nested part (annotations,
 * modifiers, types, parameters, bodies, members) to the root formatter. Those calls may come back
 * into this class for member declarations, so the root and this formatter recurse together over
 * the tree. Indentation is driven by the node's level minus one, and opening and closing braces
 * are each placed on a line of their own at that level.
 */
package com.taldevia.codetranslator.formatter.java.bodydeclaration;

import com.taldevia.codetranslator.formatter.IBodyDeclarationFormatter;
import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.model.bodydeclaration.AnnotationMemberDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.ConstructorDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.FieldDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.InitializerDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.AnnotationDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.ClassOrInterfaceDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.EnumDeclarationWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;

public class JavaBodyDeclarationFormatter implements IBodyDeclarationFormatter {

	/**
	 * Root formatter that all nested output is routed through; it is set once in the constructor
	 * and is never reassigned.
	 */
	private final IFormatter rootFormater;
	
	public JavaBodyDeclarationFormatter(IFormatter aRootFormatter) {
		this.rootFormater = aRootFormatter;
	}

	@Override
	public IFormatter getRootFormater() {
		return rootFormater;
	}

	@Override
	public void formatAnnotationDeclaration(StringBuilder buffer, AnnotationDeclarationWrapper aNode) throws Exception {
		// Every declaration opens at its node's level minus one; for example, a member at level 2
		// starts its line at level 1.
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);

		if (aNode.hasAnnotations()) {
			// After annotations a new line is started, so the annotations sit on their own line
			// above the declaration keyword.
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}
		
		if (aNode.getModifiers().hasModifiers()) {
			// The trailing space is written only when modifiers exist, so an unmodified
			// declaration begins directly with its keyword.
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}

		buffer.append("@interface");
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());
		// The opening brace goes on a fresh line at the declaration's level, not at the end of the
		// header line.
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("{");

		// Members are written between the braces by the root formatter, which may dispatch back to
		// the methods of this class.
		getRootFormater().convertMembers(buffer, aNode.getMembers());

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("}");
	}

	@Override
	public void formatAnnotationMemberDeclaration(StringBuilder buffer, AnnotationMemberDeclarationWrapper aNode)
			throws Exception {
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);

		if (aNode.hasAnnotations()) {
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}
		
		if (aNode.getModifiers().hasModifiers()) {
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}

		// An annotation member is written like a method with no parameters, giving for example
		// "int value()".
		getRootFormater().formatType(buffer, aNode.getType());
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());
		buffer.append("()");

		// The default clause is added only when one exists, giving "int value() default 0" before
		// the line is ended.
		if (aNode.hasDefaultValue()) {
			getRootFormater().space(buffer);
			buffer.append("default");
			getRootFormater().space(buffer);
			getRootFormater().formatExpression(buffer, aNode.getDefaultValue());
		}

		getRootFormater().endLine(buffer);
	}

	@Override
	public void formatInitializerDeclaration(StringBuilder buffer, InitializerDeclarationWrapper aNode) throws Exception {
		// The body is written through formatStatement, so the block contents come from the
		// statement formatter while the braces come from here.
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		// Only a static initializer has the "static" keyword in front of its block.
		if (aNode.getInitializerDeclaration().isStatic()) {
			buffer.append("static");
			// For a static initializer, "static" sits on its own line and the brace follows on the
			// next line.
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}
		buffer.append("{");
		
		getRootFormater().formatStatement(buffer, aNode.getBody());
		
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("}");
	}


	@Override
	public void formatClassOrInterfaceDeclaration(StringBuilder buffer, ClassOrInterfaceDeclarationWrapper aNode)
			throws Exception {

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);

		if (aNode.hasAnnotations()) {
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}

		if (aNode.getModifiers().hasModifiers()) {
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}

		// A single wrapper covers both kinds, so the keyword is picked from the isInterface flag.
		if (aNode.getClassOrInterfaceDeclaration().isInterface()) {
			buffer.append("interface");
		} else {
			buffer.append("class");
		}
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());

		// Type parameters are appended straight after the name with no separating space.
		getRootFormater().convertTypeParameters(buffer, aNode.getTypeParameters());

		// The extends clause appears only when the node reports extended types, and an interface
		// may list several.
		if (aNode.hasExtendedTypes()) {
			getRootFormater().space(buffer);
			buffer.append("extends");
			getRootFormater().space(buffer);
			getRootFormater().convertTypes(buffer, aNode.getExtendedTypes());
		}

		if (aNode.hasImplementedTypes()) {
			getRootFormater().space(buffer);
			buffer.append("implements");
			getRootFormater().space(buffer);
			getRootFormater().convertTypes(buffer, aNode.getImplementedTypes());
		}

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("{");

		getRootFormater().convertMembers(buffer, aNode.getMembers());

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("}");
	}

	@Override
	public void formatEnumDeclaration(StringBuilder buffer, EnumDeclarationWrapper aNode) throws Exception {

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);

		if (aNode.hasAnnotations()) {
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}

		if (aNode.getModifiers().hasModifiers()) {
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}

		buffer.append("enum");
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());

		if (aNode.hasImplementTypes()) {
			getRootFormater().space(buffer);
			buffer.append("implements");
			getRootFormater().space(buffer);
			getRootFormater().convertTypes(buffer, aNode.getImplementedTypes());
		}

		// The enum body opens on its own line, matching class layout.
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("{");

		// Entries come before the other members, as Java requires the constants to be declared
		// first in an enum body.
		getRootFormater().convertEnumEntries(buffer, aNode.getEntries());
		getRootFormater().convertMembers(buffer, aNode.getMembers());
 
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("}");
	}

	@Override
	public void formatEnumConstantDeclaration(StringBuilder buffer, EnumConstantDeclarationWrapper aNode)
			throws Exception {
		// A constant writes only its annotations, name and arguments; separators between constants
		// are not written here.
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);

		if (aNode.hasAnnotations()) {
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}

		buffer.append(aNode.getName().getIdentifier());

		getRootFormater().convertArguments(buffer, aNode.getArguments());
	}

	@Override
	public void formatConstructorDeclaration(StringBuilder buffer, ConstructorDeclarationWrapper aNode) throws Exception {
		
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);

		if (aNode.hasAnnotations()) {
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}

		if (aNode.getModifiers().hasModifiers()) {
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}

		// A constructor has no return type, so the name follows the modifiers and any type
		// parameters directly.
		getRootFormater().convertTypeParameters(buffer, aNode.getTypeParameters());

		buffer.append(aNode.getName().getIdentifier());

		getRootFormater().convertParameters(buffer, aNode.getParameters());

		// Thrown exceptions follow the parameter list before the body opens on its own line.
		getRootFormater().convertThrownExceptions(buffer, aNode.getThrownExceptions());	

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("{");

		getRootFormater().formatStatement(buffer, aNode.getBody());

		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		buffer.append("}");
	}


	@Override
	public void formatMethodDeclaration(StringBuilder buffer, MethodDeclarationWrapper aNode) throws Exception {
		getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		if (aNode.hasAnnotations()) {
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
		}
		if (aNode.getModifiers().hasModifiers()) {
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}

		getRootFormater().convertTypeParameters(buffer, aNode.getTypeParameters());

		// Unlike the constructor, a method writes its return type, then a space and its name.
		getRootFormater().formatType(buffer, aNode.getReturnType());

		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());

		getRootFormater().convertParameters(buffer, aNode.getParameters());

		getRootFormater().convertThrownExceptions(buffer, aNode.getThrownExceptions());

		// With no body, as in an abstract or interface method, the line is ended rather than
		// opening braces.
		if (aNode.hasBody()) {
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
			buffer.append("{");
			getRootFormater().formatStatement(buffer, aNode.getBody());
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
			buffer.append("}");
		} else {
			getRootFormater().endLine(buffer);
		}
	}

	@Override
	public void formatFieldDeclaration(StringBuilder buffer, FieldDeclarationWrapper aNode) throws Exception {
		// Each declared variable is written on its own line, so "int a, b" becomes two separate
		// declarations, each carrying the shared modifiers.
		for (VariableDeclaratorWrapper aVariable: aNode.getVariables()) {
			getRootFormater().startLine(buffer, aNode.getLevel() - 1);
			
			// The field's annotations are repeated for every variable, and no new line follows
			// them, so they share the declarator's line.
			if (aNode.hasAnnotations()) {
				getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			}
			
			// Modifiers are passed to the variable formatter instead of being written here,
			// because the field's type and name are written there.
			getRootFormater().formatVariableDeclarator(buffer, aNode.getModifiers(), aVariable);
		}
	}

}
