/*
 * Declares the contract for rendering type nodes: class or interface, primitive, type parameter,
 * array, void, wildcard, union, intersection and unknown types. Each method takes a StringBuilder
 * and one wrapper and returns void, and getRootFormater reaches the IFormatter that exposes this
 * interface through getTypeFormatter.
 */
package com.taldevia.codetranslator.formatter;

import com.taldevia.codetranslator.model.type.IntersectionTypeWrapper;
import com.taldevia.codetranslator.model.type.PrimitiveTypeWrapper;
import com.taldevia.codetranslator.model.type.UnionTypeWrapper;
import com.taldevia.codetranslator.model.type.UnknownTypeWrapper;
import com.taldevia.codetranslator.model.type.VoidTypeWrapper;
import com.taldevia.codetranslator.model.type.WildcardTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ArrayTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;

public interface ITypeFormatter {
	public IFormatter getRootFormater();

	public void formatClassOrInterfaceType(StringBuilder out, ClassOrInterfaceTypeWrapper n) throws Exception;
	/**
	 * formatPrimitiveType, formatVoidType and formatUnknownType are the only methods here that do
	 * not declare throws Exception, so an implementation of them may not throw a checked
	 * exception.
	 */
	public void formatPrimitiveType(StringBuilder out, PrimitiveTypeWrapper n);
	public void formatTypeParameter(StringBuilder out, TypeParameterWrapper n) throws Exception;
	public void formatArrayType(StringBuilder out, ArrayTypeWrapper n) throws Exception;
	public void formatVoidType(StringBuilder out, VoidTypeWrapper n);
	public void formatWildcardType(StringBuilder out, WildcardTypeWrapper n) throws Exception;
	public void formatUnionType(StringBuilder out, UnionTypeWrapper n) throws Exception;
	public void formatIntersectionType(StringBuilder out, IntersectionTypeWrapper n) throws Exception;
	public void formatUnknownType(StringBuilder out, UnknownTypeWrapper n);
}
