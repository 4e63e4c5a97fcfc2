/*
 * Wraps a class or interface declaration, adding its type parameters, extends list and implements
 * list to the name, members and modifiers inherited from AbstractTypeDeclarationWrapper. The
 * constructor wraps the type parameters and indexes them by identifier, so afterwards
 * getTypeParameter answers by map lookup. The list getters wrap nodes in source order and return
 * null when the list is empty.
 */
package com.taldevia.codetranslator.model.bodydeclaration.typedeclaration;

import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.TypeParameter;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassOrInterfaceDeclarationWrapper extends AbstractTypeDeclarationWrapper {

	/**
	 * Filled only by the constructor; a repeated identifier keeps the last wrapper, and lookups of
	 * undeclared names return null.
	 */
	private final HashMap<String, TypeParameterWrapper> typeParameterMap = new HashMap<>();

	public ClassOrInterfaceDeclarationWrapper(final NodeWrapper aParentNode, final ClassOrInterfaceDeclaration aNode)
			throws Exception {
		super(aParentNode, aNode);
		// getTypeParameters returns null for a non-generic declaration, so the loop must sit
		// behind this check.
		if (this.hasTypeParameters()) {
			for (final TypeParameterWrapper aWrapper : this.getTypeParameters()) {
				this.typeParameterMap.put(aWrapper.getName().getIdentifier(), aWrapper);
			}
		}
	}

	public ClassOrInterfaceDeclaration getClassOrInterfaceDeclaration() {
		return (ClassOrInterfaceDeclaration) this.getNode();
	}

	public TypeParameterWrapper getTypeParameter(final String aName) {
		return this.typeParameterMap.get(aName);
	}

	public String getType() {
		// Gives the keyword as text, for example interface for interface Foo {} and class for
		// class Foo<T> {}.
		return this.getClassOrInterfaceDeclaration().isInterface() ? "interface" : "class";
	}

	public boolean hasExtendedTypes() {
		return !Util.isEmptyOrNullCollection(this.getClassOrInterfaceDeclaration().getExtendedTypes());
	}

	/**
	 * For an interface this holds every extended interface, and for a class at most the single
	 * superclass; null when there is no extends clause.
	 */
	public ArrayList<ClassOrInterfaceTypeWrapper> getExtendedTypes() throws Exception {
		if (this.hasExtendedTypes()) {
			final ArrayList<ClassOrInterfaceTypeWrapper> anExtends = new ArrayList<>();
			for (final ClassOrInterfaceType anExtend : this.getClassOrInterfaceDeclaration().getExtendedTypes()) {
				anExtends.add((ClassOrInterfaceTypeWrapper) this.getOrCreateWrapper(anExtend));
			}
			return anExtends;
		}
		return null;
	}

	public boolean hasImplementedTypes() {
		return !Util.isEmptyOrNullCollection(this.getClassOrInterfaceDeclaration().getImplementedTypes());
	}

	/**
	 * Interfaces have no implements clause, so for them this always returns null.
	 */
	public ArrayList<ClassOrInterfaceTypeWrapper> getImplementedTypes() throws Exception {
		if (this.hasImplementedTypes()) {
			final ArrayList<ClassOrInterfaceTypeWrapper> anImplements = new ArrayList<>();
			for (final ClassOrInterfaceType anImplement : this.getClassOrInterfaceDeclaration()
					.getImplementedTypes()) {
				anImplements.add((ClassOrInterfaceTypeWrapper) this.getOrCreateWrapper(anImplement));
			}
			return anImplements;
		}
		return null;
	}

	public boolean hasTypeParameters() {
		return !Util.isEmptyOrNullCollection(this.getClassOrInterfaceDeclaration().getTypeParameters());
	}

	public ArrayList<TypeParameterWrapper> getTypeParameters() throws Exception {
		if (this.hasTypeParameters()) {
			final ArrayList<TypeParameterWrapper> aTypeParameters = new ArrayList<>();
			for (final TypeParameter aTypeParameter : this.getClassOrInterfaceDeclaration().getTypeParameters()) {
				aTypeParameters.add((TypeParameterWrapper) this.getOrCreateWrapper(aTypeParameter));
			}
			return aTypeParameters;
		}
		return null;
	}

}
