/*
 * Wraps an import declaration and offers its name both as a wrapped Name node and as plain dotted
 * text.
 */
package com.taldevia.codetranslator.model.importdeclaration;

import com.github.javaparser.ast.ImportDeclaration;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.NameWrapper;

public class ImportDeclarationWrapper extends NodeWrapper{

	public ImportDeclarationWrapper(NodeWrapper aParentNode, ImportDeclaration aNode) throws Exception {
		super(aParentNode, aNode);
	}

	public ImportDeclaration getImportDeclaration() {
		return (ImportDeclaration)getNode();
	}

	/**
	 * True for on-demand imports such as import java.util.*; the asterisk is not part of the name,
	 * so getFullName then returns java.util.
	 */
	public boolean isAsterix() {
		return getImportDeclaration().isAsterisk();
	}

	public NameWrapper getName() throws Exception {
		return (NameWrapper)getOrCreateWrapper(getImportDeclaration().getName());
	}

	/**
	 * Reads the text straight from the parser node, without going through getOrCreateWrapper.
	 */
	public String getFullName() {
		return getImportDeclaration().getName().toString();
	}
}
