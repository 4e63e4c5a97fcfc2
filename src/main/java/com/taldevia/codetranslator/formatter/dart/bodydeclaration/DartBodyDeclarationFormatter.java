/*
 * Renders Java body declarations as Dart text, extending the Java body formatter and routing all
 * nested output through the root formatter given at construction. Each declaration starts a line
 * indented one less than its node level, writes annotations and modifiers through the root
 * formatter, then its own keyword and name. Java-only constructs are reshaped: interfaces become
 * abstract classes, Serializable supertypes and serialVersionUID fields are dropped, and an
 * unqualified super call becomes a Dart initializer. An annotation type becomes a class whose
 * const constructor fills one final field per member.
 */
package com.taldevia.codetranslator.formatter.dart.bodydeclaration;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.java.bodydeclaration.JavaBodyDeclarationFormatter;
import com.taldevia.codetranslator.model.bodydeclaration.AbstractBodyDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.AnnotationMemberDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.ConstructorDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.FieldDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.AnnotationDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.ClassOrInterfaceDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.EnumDeclarationWrapper;
import com.taldevia.codetranslator.model.statement.ExplicitConstructorInvocationStmtWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DartBodyDeclarationFormatter  extends JavaBodyDeclarationFormatter
{

	public DartBodyDeclarationFormatter(IFormatter aRootFormatter) {
		super(aRootFormatter);
	}

	@Override
	public void formatClassOrInterfaceDeclaration(StringBuilder buffer, ClassOrInterfaceDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		
		if( aNode.hasAnnotations())
		{
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			// After annotations a new line is started, so the modifiers and header sit below them
			// at the same indent.
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
		}
	
		if( aNode.getModifiers().hasModifiers())
		{
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}
		
		// Dart has no interface keyword, so an interface becomes an abstract class and keeps the
		// word only as a comment.
		if(aNode.getClassOrInterfaceDeclaration().isInterface())
		{
			buffer.append("abstract");
			getRootFormater().space(buffer);
			buffer.append("/*interface*/");
			getRootFormater().space(buffer);
		}
		
		buffer.append("class");
		getRootFormater().space(buffer);
		
		buffer.append(aNode.getName().getIdentifier());
		
		
		
		getRootFormater().convertTypeParameters(buffer, aNode.getTypeParameters());
		
		
		
		if (aNode.hasExtendedTypes() )
		{
			ArrayList<ClassOrInterfaceTypeWrapper> anExtendsTypes = aNode.getExtendedTypes();
			
			ArrayList<ClassOrInterfaceTypeWrapper> aFilteredExtendsTypes = new ArrayList<ClassOrInterfaceTypeWrapper>();
			
			// Serializable is matched by simple name only and has no Dart counterpart, so it is
			// left out of the header. Working on a filtered copy also lets remove(0) below take
			// the first type without changing the node's own list.
			for(int i = 0; i < anExtendsTypes.size(); i++)
			{
				ClassOrInterfaceTypeWrapper aWrapper = anExtendsTypes.get(i);
				if(!aWrapper.getName().getIdentifier().equals(Serializable.class.getSimpleName()))
				{
					aFilteredExtendsTypes.add(aWrapper);
				}
			}
			
			if(!Util.isEmptyOrNullCollection(aFilteredExtendsTypes))
			{
				getRootFormater().space(buffer);
				buffer.append("extends");
				getRootFormater().space(buffer);
				// A Dart class extends one type only, so an interface that extends several
				// implements the others.
				getRootFormater().formatType(buffer, aFilteredExtendsTypes.remove(0));
				if(!aFilteredExtendsTypes.isEmpty())
				{
					getRootFormater().space(buffer);
					buffer.append("implements");
					getRootFormater().space(buffer);
					getRootFormater().convertTypes(buffer, aFilteredExtendsTypes);
				}
			}
		}
		
		if (aNode.hasImplementedTypes() )
		{
			ArrayList<ClassOrInterfaceTypeWrapper> anImplementsTypes = aNode.getImplementedTypes();
			
			ArrayList<ClassOrInterfaceTypeWrapper> aFilteredImplementsTypes = new ArrayList<ClassOrInterfaceTypeWrapper>();
			
			for(int i = 0; i < anImplementsTypes.size(); i++)
			{
				ClassOrInterfaceTypeWrapper aWrapper = anImplementsTypes.get(i);
				// The same Serializable filter applies to implemented types; if nothing remains,
				// no implements clause is written.
				if(!aWrapper.getName().getIdentifier().equals(Serializable.class.getSimpleName()))
				{
					aFilteredImplementsTypes.add(aWrapper);
				}
			}
			
			if(!Util.isEmptyOrNullCollection(aFilteredImplementsTypes))
			{
				getRootFormater().space(buffer);
				buffer.append("implements");
				getRootFormater().space(buffer);
				getRootFormater().convertTypes(buffer, aFilteredImplementsTypes);
			}
		}
		
		
		// The opening brace goes on its own line at the class's indent, and the root formatter
		// writes the members between the braces.
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("{");
		
		getRootFormater().convertMembers(buffer, aNode.getMembers());
		
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("}");
	}

	/**
	 * Writes modifiers, type parameters, the name and the parameters, then on a new line a Dart
	 * initializer when the body holds a super call, followed by the body in braces.
	 */
	public void formatConstructorDeclaration(StringBuilder buffer, ConstructorDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);

		if( aNode.hasAnnotations())
		{
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
		}
	
		if( aNode.getModifiers().hasModifiers())
		{
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}
		
		getRootFormater().convertTypeParameters(buffer, aNode.getTypeParameters());
		
		buffer.append(aNode.getName().getIdentifier());
		
		getRootFormater().convertParameters(buffer, aNode.getParameters());
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		
		List<ExplicitConstructorInvocationStmtWrapper> aSuperExpressions = aNode.findChild(ExplicitConstructorInvocationStmtWrapper.class);
		// Only the first explicit constructor call found is used, and only when it is super
		// without a qualifying expression; this(...) and outer.super(...) give no initializer. A
		// body calling super(a, b) thus gets :super(a, b) before the brace.
		if( aSuperExpressions!= null  && aSuperExpressions.size() > 0 && !aSuperExpressions.get(0).hasExpression() && !aSuperExpressions.get(0).isThis() )
		{
			buffer.append(":");
			buffer.append("super");
			getRootFormater().convertTypeArguments(buffer, aSuperExpressions.get(0).getTypeArguments());
			getRootFormater().convertArguments(buffer, aSuperExpressions.get(0).getArguments());
		}
		
		buffer.append("{");
		
		getRootFormater().formatStatement(buffer, aNode.getBody());
		
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("}");
	}
	
	public void formatMethodDeclaration(StringBuilder buffer, MethodDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);

		if( aNode.hasAnnotations())
		{
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
		}
	
		if( aNode.getModifiers().hasModifiers())
		{
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}
		
		// The order is return type, name, type parameters, then parameters, because Dart places a
		// generic method's type parameters after its name.
		getRootFormater().formatType(buffer, aNode.getReturnType());
	
		
		getRootFormater().space(buffer);
		
		buffer.append(aNode.getName().getIdentifier());
		
		getRootFormater().convertTypeParameters(buffer, aNode.getTypeParameters());
		getRootFormater().convertParameters(buffer, aNode.getParameters());

		// A method without a body, such as an interface method, just ends the line instead of
		// opening braces.
		if(aNode.hasBody())
		{
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
			buffer.append("{");
			
			getRootFormater().formatStatement(buffer, aNode.getBody());
			
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
			buffer.append("}");
		}
		else
		{
			getRootFormater().endLine(buffer);
		}
	}
	
	public void formatFieldDeclaration(StringBuilder buffer, FieldDeclarationWrapper aNode) throws Exception
	{
		// Each declarator of one Java field declaration, as in int a, b, gets its own line with
		// the shared annotations and modifiers repeated.
		for(VariableDeclaratorWrapper aVariable : aNode.getVariables())
		{
			
			
			// serialVersionUID only serves Java serialization, so that declarator is dropped while
			// the others in the same declaration are still written.
			if(!aVariable.getName().getIdentifier().equals("serialVersionUID"))
			{
				getRootFormater().startLine(buffer, aNode.getLevel()-1);
				if( aNode.hasAnnotations())
				{
					getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
				}
				getRootFormater().formatVariableDeclarator(buffer, aNode.getModifiers(), aVariable);
			}
		}
	}
	
	public void formatEnumDeclaration( StringBuilder buffer, EnumDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		
		if( aNode.hasAnnotations())
		{
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
		}
	
		if( aNode.getModifiers().hasModifiers())
		{
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}
		
		buffer.append("enum");
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());
		
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("{");
		// Constants come first, comma-separated by the root formatter, and the enum's other
		// members follow inside the same braces.
		getRootFormater().convertEnumEntries(buffer, aNode.getEntries());
		getRootFormater().convertMembers(buffer, aNode.getMembers());
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("}");
	}
	
	public void formatEnumConstantDeclaration( StringBuilder buffer, EnumConstantDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		
		if(aNode.hasAnnotations())
		{
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
		}
		
		
		// Only the name is written; arguments or a body the constant has in Java are not rendered
		// here.
		buffer.append(aNode.getName().getIdentifier());
	}

	public void formatAnnotationDeclaration( StringBuilder buffer, AnnotationDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		if(aNode.hasAnnotations())
		{
		}
		if(aNode.getModifiers().hasModifiers())
		{
			getRootFormater().convertModifiers(buffer, aNode);
			getRootFormater().space(buffer);
		}
		
		// An annotation type becomes a class, with @interface kept as a comment; its members
		// become final fields that the const constructor written after them fills.
		buffer.append("/*@interface*/");
		getRootFormater().space(buffer);
		
		buffer.append("class");
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());
		
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("{");
		
		getRootFormater().convertMembers(buffer, aNode.getMembers());
		// The constructor is indented one level deeper than the braces, at the members' indent,
		// and takes each annotation member as an initializing formal this.name.
		getRootFormater().startLine(buffer, aNode.getLevel());
		buffer.append("const");
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());
		buffer.append("(");
		
		if(aNode.hasMembers())
		{
			for(int i = 0; i < aNode.getMembers().size(); i++)
			{
				// Only annotation members are constructor parameters; a constant field or a nested
				// type is passed over, which can leave a trailing comma, as Dart allows.
				AbstractBodyDeclarationWrapper aMember = aNode.getMembers().get(i);
				if(!(aMember instanceof AnnotationMemberDeclarationWrapper)) continue;
				AnnotationMemberDeclarationWrapper anAnnotationMember = (AnnotationMemberDeclarationWrapper) aMember;
				buffer.append("this.");
				buffer.append(anAnnotationMember.getName().getIdentifier());
				// The comma test counts every member, not only annotation members, so members x, y
				// and then a constant field give const N(this.x,this.y,).
				if(i < aNode.getMembers().size() -1) buffer.append(",");
			}
		}
		buffer.append(")");
		
		getRootFormater().endLine(buffer);
		
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		buffer.append("}");
	}

	public void formatAnnotationMemberDeclaration(StringBuilder buffer, AnnotationMemberDeclarationWrapper aNode) throws Exception
	{
		getRootFormater().startLine(buffer, aNode.getLevel()-1);
		
		if(aNode.hasAnnotations())
		{
			getRootFormater().convertAnnotations(buffer, aNode.getAnnotations());
			getRootFormater().startLine(buffer, aNode.getLevel()-1);
		}
		// Each annotation member becomes a final field of its declared type, so String value()
		// turns into final String value.
		getRootFormater().space(buffer);
		buffer.append("final");
		getRootFormater().space(buffer);
		getRootFormater().formatType(buffer,aNode.getType());
		getRootFormater().space(buffer);
		buffer.append(aNode.getName().getIdentifier());
		if(aNode.hasDefaultValue())
		{
		}
		
		getRootFormater().endLine(buffer);
	}
}
