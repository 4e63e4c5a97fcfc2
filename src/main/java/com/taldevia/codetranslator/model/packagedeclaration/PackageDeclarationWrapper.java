/*
 * Wraps a package declaration and exposes its name both as a NameWrapper and as the full dotted
 * string. getFullName gets the string by delegating to NameWrapper.getFullName.
 */
package com.taldevia.codetranslator.model.packagedeclaration;

import com.github.javaparser.ast.PackageDeclaration;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.NameWrapper;

public class PackageDeclarationWrapper extends NodeWrapper
{
	public PackageDeclarationWrapper(NodeWrapper aParentNode, PackageDeclaration aNode) throws Exception
	{
		super(aParentNode, aNode);
	}

	public PackageDeclaration getPackageDeclaration()
	{
		return ((PackageDeclaration) getNode());
	}

	public NameWrapper getName() throws Exception
	{
		return ((NameWrapper) getOrCreateWrapper(getPackageDeclaration().getName()));
	}

	/**
	 * For package a.b this yields "a.b", rebuilt from the qualifier chain on every call.
	 */
	public String getFullName() throws Exception
	{
		return (getName().getFullName());
	}
}
