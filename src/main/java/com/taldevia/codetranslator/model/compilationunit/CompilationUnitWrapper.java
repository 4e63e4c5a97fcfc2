/*
 * Roots the wrapper tree at one parsed source file: it is built with no parent and fills its
 * children at construction. It then exposes the file's package, imports and top-level types as
 * wrappers, and resolves type-parameter names for nodes beneath it. The list getters build a fresh
 * list on every call and return null, not an empty list, when the file has none, so the matching
 * has-method should be checked first.
 */
package com.taldevia.codetranslator.model.compilationunit;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.ConstructorDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.AbstractTypeDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.ClassOrInterfaceDeclarationWrapper;
import com.taldevia.codetranslator.model.importdeclaration.ImportDeclarationWrapper;
import com.taldevia.codetranslator.model.packagedeclaration.PackageDeclarationWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class CompilationUnitWrapper extends NodeWrapper{
	public CompilationUnitWrapper(CompilationUnit aNode) throws Exception {
		super(null, aNode);
		// Runs after super so the node is already stored when children are filled.
		fillChilds();
	}
	
	public CompilationUnit getCompilationUnit()
	{
		return (CompilationUnit)(getNode());
	}

	public boolean hasPackage()
	{
		return getCompilationUnit().getPackageDeclaration().isPresent();
	}
	
	public PackageDeclarationWrapper getPackage() throws Exception{
		// Calls Optional.get directly, so it throws NoSuchElementException for a file in the
		// default package; check hasPackage first.
		return (PackageDeclarationWrapper)(getOrCreateWrapper(getCompilationUnit().getPackageDeclaration().get()));
	}
	
	public boolean hasImports()
	{
		return !Util.isEmptyOrNullCollection(getCompilationUnit().getImports());
	}
	
	public ArrayList<ImportDeclarationWrapper> getImports() throws Exception
	{
		if(hasImports())
		{
			ArrayList<ImportDeclarationWrapper> aImports = new ArrayList<>();
			for(ImportDeclaration aImport : getCompilationUnit().getImports())
			{
				aImports.add((ImportDeclarationWrapper)getOrCreateWrapper(aImport));
			}
			return aImports;
		}
		return null;
	}
	
	public boolean hasTypes()
	{
		return !Util.isEmptyOrNullCollection(getCompilationUnit().getTypes());
	}
	
	public AbstractTypeDeclarationWrapper getFirstType()  throws Exception{
		// getTypes returns null for a file with no type declarations, so this throws
		// NullPointerException unless hasTypes is true; the first type is the first one declared
		// in the source.
		return getTypes().get(0);
	}
	
	public ArrayList<AbstractTypeDeclarationWrapper> getTypes() throws Exception
	{
		if(hasTypes())
		{
			ArrayList<AbstractTypeDeclarationWrapper> aTypes = new ArrayList<>();
			
			for(TypeDeclaration<?> aType : getCompilationUnit().getTypes())
			{
				aTypes.add((AbstractTypeDeclarationWrapper)getOrCreateWrapper(aType));
			}
			return aTypes;
		}
		return null;
	}
	
	/**
	 * Resolves a type parameter name, e.g. "T", visible at aSourceWrapper. The enclosing
	 * constructor and the enclosing method are searched first, since their type parameters shadow
	 * those of the class, then enclosing types from the innermost outward; the first match wins
	 * and null means no declaration was found.
	 */
	public TypeParameterWrapper getTypeParameter(NodeWrapper aSourceWrapper, String aClassName) throws Exception
	{
		// When the source node lies in neither a constructor nor a method, both lookups are
		// skipped and only enclosing types are searched.
		ConstructorDeclarationWrapper aRootConstructor = aSourceWrapper.getRootConstructorDeclaration();
		if(aRootConstructor!=null)
		{
			TypeParameterWrapper aTypeParameter = aRootConstructor.getTypeParameter(aClassName);
			if(aTypeParameter!=null)
			{
				return aTypeParameter;
			}
		}
		MethodDeclarationWrapper aRootMethod = aSourceWrapper.getRootMethodDeclaration();
		if(aRootMethod!=null)
		{
			TypeParameterWrapper aTypeParameter = aRootMethod.getTypeParameter(aClassName);
			if(aTypeParameter!=null)
			{
				return aTypeParameter;
			}
		}
		AbstractTypeDeclarationWrapper aRootType = aSourceWrapper.getRootTypeDeclaration();
		// Walks outward one type at a time: for a T used inside class Inner<T> nested in Outer<T>,
		// Inner's T is returned and Outer's is never reached.
		while(aRootType!=null)
		{
			// Only class and interface declarations are asked for type parameters; other type
			// kinds are stepped over, but the walk still moves on to their enclosing type.
			if(aRootType instanceof ClassOrInterfaceDeclarationWrapper)
			{
				ClassOrInterfaceDeclarationWrapper aRootClassOrInterface = (ClassOrInterfaceDeclarationWrapper)aRootType;
				TypeParameterWrapper aTypeParameter = aRootClassOrInterface.getTypeParameter(aClassName);
				if(aTypeParameter!=null)
				{
					return aTypeParameter;
				}
			}
			aRootType = aRootType.getRootTypeDeclaration();
		}
		return null;
	}
}
