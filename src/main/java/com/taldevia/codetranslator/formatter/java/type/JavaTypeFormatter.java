/*
 * Writes Java source text for each kind of type node into a StringBuilder shared with the root
 * formatter. The methods append to the buffer instead of returning text, and hand every nested
 * piece back to the root: scopes, type arguments, bounds, array components, and union or
 * intersection members. Because of that, recursion through a nested type like Map<String,
 * List<int[]>> always passes through the root again. Any override the root makes, such as a
 * different scope rule, therefore also applies inside types. Unknown types write nothing.
 */
package com.taldevia.codetranslator.formatter.java.type;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.ITypeFormatter;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.codetranslator.model.type.IntersectionTypeWrapper;
import com.taldevia.codetranslator.model.type.PrimitiveTypeWrapper;
import com.taldevia.codetranslator.model.type.UnionTypeWrapper;
import com.taldevia.codetranslator.model.type.UnknownTypeWrapper;
import com.taldevia.codetranslator.model.type.VoidTypeWrapper;
import com.taldevia.codetranslator.model.type.WildcardTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ArrayTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;

import java.util.ArrayList;
import java.util.Locale;

public class JavaTypeFormatter implements ITypeFormatter {

  /**
   * Set once by the constructor and never replaced. Every recursive call goes through it, so the
   * concrete root class decides how nested scopes, arguments and element lists look.
   */
  private final IFormatter rootFormater;

  public JavaTypeFormatter(IFormatter aRootFormatter) {
    rootFormater = aRootFormatter;
  }

  @Override
  public IFormatter getRootFormater() {
    return rootFormater;
  }

  @Override
  public void formatClassOrInterfaceType(StringBuilder buffer, ClassOrInterfaceTypeWrapper aNode)
      throws Exception {
    // The qualifier, such as an outer class or a package, goes before the simple name. Only a
    // present scope reaches the root, so a root's handling of a null scope is never used from
    // here.
    if (aNode.hasScope()) {
      getRootFormater().convertScope(buffer, aNode.getScope());
    }
    buffer.append(aNode.getName().getIdentifier());
    // Called even when there are no type arguments; the root formatter prints nothing for an empty
    // or absent list, so the diamond, an empty list that is present, is written here.
    getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
    if (aNode.hasTypeArguments() && aNode.getTypeArguments().isEmpty()) {
      buffer.append("<>");
    }
  }
  
  @Override
  public void formatPrimitiveType(StringBuilder buffer, PrimitiveTypeWrapper aNode) {
    // Uses the enum constant name in lower case, for example INT becomes "int", so it depends on
    // the constant names matching the Java keywords; the root locale keeps it so on every machine.
    buffer.append(aNode.getPrimitiveType().getType().name().toLowerCase(Locale.ROOT));
  }

  @Override
  public void formatTypeParameter(StringBuilder buffer, TypeParameterWrapper aNode)
      throws Exception {
    buffer.append(aNode.getName().getIdentifier());
    // Without bounds only the name is written, e.g. "T". With bounds the list is copied into an
    // ArrayList of the base wrapper type so it can go through the same intersection writer used
    // for A & B types.
    if (aNode.hasTypeBounds()) {
      getRootFormater().space(buffer);
      buffer.append("extends");
      getRootFormater().space(buffer);
      getRootFormater().convertIntersectionElements(buffer, new ArrayList<AbstractTypeWrapper>(aNode.getTypeBounds()));
    }
  }

  @Override
  public void formatArrayType(StringBuilder buffer, ArrayTypeWrapper aNode) throws Exception {
    // The component is formatted first and one "[]" is added per level. For int[][] the component
    // is int[], which recurses to "int" + "[]", and the outer call adds "[]" to give "int[][]".
    getRootFormater().formatType(buffer, aNode.getComponentType());
    buffer.append("[]");
  }
  
  @Override
  public void formatVoidType(StringBuilder buffer, VoidTypeWrapper aNode) {
    buffer.append("void");
  }

  @Override
  public void formatUnknownType(StringBuilder buffer, UnknownTypeWrapper aNode) {}

  @Override
  public void formatWildcardType(StringBuilder buffer, WildcardTypeWrapper aNode) throws Exception {
    // The super bound is tested first, so only one bound is ever written. With neither bound the
    // result is the bare "?".
    if (aNode.hasSuperType()) {
      buffer.append("? super");
      getRootFormater().space(buffer);
      getRootFormater().formatType(buffer, aNode.getSuperType());
    } else if (aNode.hasExtends()) {
      buffer.append("? extends");
      getRootFormater().space(buffer);
      getRootFormater().formatType(buffer, aNode.getExtends());
    } else {
      buffer.append("?");
    }
  }
  
  @Override
  public void formatUnionType(StringBuilder buffer, UnionTypeWrapper aNode) throws Exception {
    // Union types appear in multi-catch clauses. The root writes the members and the separator
    // between them.
    getRootFormater().convertUnionElements(buffer, aNode.getElements());
  }
  
  
  @Override
  public void formatIntersectionType(StringBuilder buffer, IntersectionTypeWrapper aNode) throws Exception {
    // Also used for bounded type parameters through formatTypeParameter. The root chooses the
    // separator between elements.
    getRootFormater().convertIntersectionElements(buffer, aNode.getElements());
  }
  
  
}
