/*
 * Wraps a parsed method declaration so translation code can reach its name, return type, body,
 * parameters, type parameters and thrown exceptions as model wrappers, each produced from the
 * underlying node through getOrCreateWrapper. Modifiers and a name-to-type-parameter map are built
 * once in the constructor, while the other accessors read the node again on each call. The list
 * getters return null rather than an empty list, so callers pair them with the matching has check.
 * Parameter lookup can climb outward to enclosing constructor or method declarations.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.TypeParameter;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.BlockStmtWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.AbstractReferenceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class MethodDeclarationWrapper extends AbstractBodyDeclarationWrapper implements IModifierContainer {

	private final Modifiers modifiers;
	/**
	 * Keyed by type parameter identifier and filled only in the constructor, so a repeated name
	 * keeps the last wrapper and an unknown name looks up as null.
	 */
	private final HashMap<String, TypeParameterWrapper> typeParameterMap = new HashMap<>();

	public MethodDeclarationWrapper(final NodeWrapper aParentNode, final MethodDeclaration aNode) throws Exception {
		super(aParentNode, aNode);
		this.modifiers = new Modifiers(this.getMethodDeclaration().getModifiers());
		// The guard is needed because getTypeParameters returns null, not an empty list, when the
		// method declares none, and looping over null would throw NullPointerException.
		if (this.hasTypeParameters()) {
			for (final TypeParameterWrapper aWrapper : this.getTypeParameters()) {
				this.typeParameterMap.put(aWrapper.getName().getIdentifier(), aWrapper);
			}
		}
	}

	public MethodDeclaration getMethodDeclaration() {
		return (MethodDeclaration) this.getNode();
	}

	/**
	 * Returns null for a name the method itself does not declare, for example T on a method
	 * declared as <K, V>; class-level type parameters are held separately by
	 * ClassOrInterfaceDeclarationWrapper.
	 */
	public TypeParameterWrapper getTypeParameter(final String aName) {
		return this.typeParameterMap.get(aName);
	}

	public String getMappingName() throws Exception {
		return this.getName().getIdentifier();
	}

	/**
	 * Example: for m(int a, String b) the identifiers a and b are passed to
	 * Util.formatCollectionAsString with ',' as separator, and a method with no parameters yields
	 * the empty string.
	 */
	public String getParameterKey() throws Exception {
		if (this.hasParameters()) {
			final ArrayList<String> aParameters = new ArrayList<>();
			for (final ParameterWrapper aWrapper : this.getParameters()) {
				// the key is built from the parameter names only
				aParameters.add(aWrapper.getName().getIdentifier());
			}
			return Util.formatCollectionAsString(aParameters, ',');
		}
		return "";
	}

	public SimpleNameWrapper getName() throws Exception {
		return (SimpleNameWrapper) this.getOrCreateWrapper(this.getMethodDeclaration().getName());
	}

	public boolean hasBody() {
		return this.getMethodDeclaration().getBody().isPresent();
	}

	public BlockStmtWrapper getBody() throws Exception {
		// Optional.get throws NoSuchElementException when the declaration has no body, as with
		// abstract methods, so check hasBody first.
		return (BlockStmtWrapper) this.getOrCreateWrapper(this.getMethodDeclaration().getBody().get());
	}

	public AbstractTypeWrapper getReturnType() throws Exception {
		return (AbstractTypeWrapper) this.getOrCreateWrapper(this.getMethodDeclaration().getType());
	}

	public boolean hasTypeParameters() {
		return !Util.isEmptyOrNullCollection(this.getMethodDeclaration().getTypeParameters());
	}

	public ArrayList<TypeParameterWrapper> getTypeParameters() throws Exception {
		if (this.hasTypeParameters()) {
			final ArrayList<TypeParameterWrapper> aTypeParameters = new ArrayList<>();
			for (final TypeParameter aTypeParameter : this.getMethodDeclaration().getTypeParameters()) {
				aTypeParameters.add((TypeParameterWrapper) this.getOrCreateWrapper(aTypeParameter));
			}
			return aTypeParameters;
		}
		return null;
	}

	/**
	 * Linear scan in declaration order, so the first parameter with a matching identifier wins;
	 * null when nothing matches or the method has no parameters.
	 */
	public ParameterWrapper getParameter(final String aName) throws Exception {
		if (this.hasParameters()) {
			for (final ParameterWrapper aParameter : this.getParameters()) {
				if (aParameter.getName().getIdentifier().equals(aName)) {
					return aParameter;
				}
			}
		}
		return null;
	}

	/**
	 * Search order is this method's own parameters, then the root constructor's recursive lookup,
	 * then the root method's. A name found locally therefore shadows one further out, and the
	 * method is consulted only when the constructor chain finds nothing.
	 */
	public ParameterWrapper getRecursiveParameter(final String aName) throws Exception {
		ParameterWrapper aParameter = this.getParameter(aName);
		if (aParameter == null) {
			final ConstructorDeclarationWrapper aRootConstructor = this.getRootConstructorDeclaration();
			if (aRootConstructor != null) {
				aParameter = aRootConstructor.getRecursiveParameter(aName);
			}
			if (aParameter == null) {
				final MethodDeclarationWrapper aRootMethod = this.getRootMethodDeclaration();
				if (aRootMethod != null) {
					aParameter = aRootMethod.getRecursiveParameter(aName);
				}
			}
		}
		return aParameter;
	}

	public boolean hasParameters() {
		return !Util.isEmptyOrNullCollection(this.getMethodDeclaration().getParameters());
	}

	public ArrayList<ParameterWrapper> getParameters() throws Exception {
		if (this.hasParameters()) {
			final ArrayList<ParameterWrapper> aParameters = new ArrayList<>();
			for (final Parameter aParameter : this.getMethodDeclaration().getParameters()) {
				aParameters.add((ParameterWrapper) this.getOrCreateWrapper(aParameter));
			}
			return aParameters;
		}
		return null;
	}

	public boolean hasThrownExceptions() {
		return !Util.isEmptyOrNullCollection(this.getMethodDeclaration().getThrownExceptions());
	}

	/**
	 * Wraps each type from the throws clause in declaration order; null when there is no throws
	 * clause.
	 */
	public ArrayList<AbstractReferenceTypeWrapper> getThrownExceptions() throws Exception {
		if (this.hasThrownExceptions()) {
			final ArrayList<AbstractReferenceTypeWrapper> aThrownExceptions = new ArrayList<>();
			for (final ReferenceType aThrownException : this.getMethodDeclaration().getThrownExceptions()) {
				aThrownExceptions.add((AbstractReferenceTypeWrapper) this.getOrCreateWrapper(aThrownException));
			}
			return aThrownExceptions;
		}
		return null;
	}

	@Override
	public Modifiers getModifiers() {
		return this.modifiers;
	}

}
