/*
 * Wraps an enum declaration, exposing its implemented interfaces and its constants on top of the
 * name, members and modifiers inherited from AbstractTypeDeclarationWrapper. Each getter wraps the
 * nodes in source order through getOrCreateWrapper and returns null, not an empty list, when the
 * enum has none, so callers check hasImplementTypes or hasEntries first.
 */
package com.taldevia.codetranslator.model.bodydeclaration.typedeclaration;

import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class EnumDeclarationWrapper extends AbstractTypeDeclarationWrapper {

	public EnumDeclarationWrapper(final NodeWrapper aParentNode, final EnumDeclaration aNode) throws Exception {
		super(aParentNode, aNode);
		this.getEnumDeclaration().getEntries();
	}

	public EnumDeclaration getEnumDeclaration() {
		return (EnumDeclaration) this.getNode();
	}

	public boolean hasImplementTypes() {
		return !Util.isEmptyOrNullCollection(this.getEnumDeclaration().getImplementedTypes());
	}

	public ArrayList<ClassOrInterfaceTypeWrapper> getImplementedTypes() throws Exception {
		if (this.hasImplementTypes()) {
			final ArrayList<ClassOrInterfaceTypeWrapper> anImplements = new ArrayList<>();
			for (final ClassOrInterfaceType anImplement : this.getEnumDeclaration().getImplementedTypes()) {
				anImplements.add((ClassOrInterfaceTypeWrapper) this.getOrCreateWrapper(anImplement));
			}
			return anImplements;
		}
		return null;
	}

	public boolean hasEntries() {
		return !Util.isEmptyOrNullCollection(this.getEnumDeclaration().getEntries());
	}

	/**
	 * Constants come out in declaration order, so enum Color { RED, GREEN } yields two
	 * EnumConstantDeclarationWrapper entries, RED then GREEN; fields and methods after the
	 * constant list are reached through getMembers instead.
	 */
	public ArrayList<EnumConstantDeclarationWrapper> getEntries() throws Exception {
		if (this.hasEntries()) {
			final ArrayList<EnumConstantDeclarationWrapper> anEntries = new ArrayList<>();
			for (final EnumConstantDeclaration anEntry : this.getEnumDeclaration().getEntries()) {
				anEntries.add((EnumConstantDeclarationWrapper) this.getOrCreateWrapper(anEntry));
			}
			return anEntries;
		}
		return null;
	}

}
