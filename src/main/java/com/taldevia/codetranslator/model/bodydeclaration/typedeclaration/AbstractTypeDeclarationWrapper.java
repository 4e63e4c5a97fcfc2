/*
 * Holds what the type-declaration wrappers share, namely a name, a member list and modifiers read
 * from a JavaParser TypeDeclaration. getNode is narrowed to TypeDeclaration so subclasses and the
 * final accessors here reach type-level API without casting. Modifiers are captured once at
 * construction, while the name and members are wrapped on each call through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.bodydeclaration.typedeclaration;

import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.AbstractBodyDeclarationWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class AbstractTypeDeclarationWrapper extends AbstractBodyDeclarationWrapper implements IModifierContainer {

	private final Modifiers modifiers;

	protected AbstractTypeDeclarationWrapper(final NodeWrapper aParentNode, final TypeDeclaration<?> aNode)
			throws Exception {
		super(aParentNode, aNode);
		this.modifiers = new Modifiers(this.getNode().getModifiers());
	}

	@Override
	public TypeDeclaration<?> getNode() {
		return (TypeDeclaration<?>) super.getNode();
	}

	public final SimpleNameWrapper getName() throws Exception {
		return (SimpleNameWrapper) this.getOrCreateWrapper(this.getNode().getName());
	}

	public final boolean hasMembers() {
		return !Util.isEmptyOrNullCollection(this.getNode().getMembers());
	}

	/**
	 * Each member body declaration is wrapped in source order and cast to
	 * AbstractBodyDeclarationWrapper; returns null, not an empty list, when the type declares no
	 * members.
	 */
	public final ArrayList<AbstractBodyDeclarationWrapper> getMembers() throws Exception {
		if (this.hasMembers()) {
			final ArrayList<AbstractBodyDeclarationWrapper> aMembers = new ArrayList<>();
			for (final BodyDeclaration<?> aMember : this.getNode().getMembers()) {
				aMembers.add((AbstractBodyDeclarationWrapper) this.getOrCreateWrapper(aMember));
			}
			return aMembers;
		}
		return null;
	}

	@Override
	public Modifiers getModifiers() {
		return this.modifiers;
	}

}
