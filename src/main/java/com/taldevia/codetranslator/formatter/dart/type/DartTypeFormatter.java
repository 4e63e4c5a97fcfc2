/*
 * Maps Java type syntax to Dart type names. Arrays become List<T>, common library classes and
 * boxed types are renamed, and primitives are reduced to int, double, bool or String. Serializable
 * is dropped from wildcard and type-parameter bounds. Each method appends to the caller's buffer
 * and hands nested types, scopes and type arguments back to the root formatter, so nested parts
 * are rendered by the same dispatcher that called in.
 */
package com.taldevia.codetranslator.formatter.dart.type;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.java.type.JavaTypeFormatter;
import com.taldevia.codetranslator.model.type.PrimitiveTypeWrapper;
import com.taldevia.codetranslator.model.type.WildcardTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ArrayTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DartTypeFormatter extends JavaTypeFormatter {
    /**
     * Create a Dart code.
     *
     * @param aRootFormatter IFormatter type
     */
    public DartTypeFormatter(IFormatter aRootFormatter) {
        super(aRootFormatter);
    }

    /**
     * Convert the array type.
     *
     * @param aNode a ArrayType object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatArrayType(StringBuilder buffer, ArrayTypeWrapper aNode) throws Exception {
        // The component type goes back through the root formatter, so a two-dimensional array is
        // written as a List whose element type is the inner array's rendering.
        buffer.append("List<");
        getRootFormater().formatType(buffer, aNode.getComponentType());
        buffer.append(">");
    }

    /**
     * Convert the statement for a class or an interface.
     *
     * @param aNode a ClassOrInterfaceType object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatClassOrInterfaceType(StringBuilder buffer, ClassOrInterfaceTypeWrapper aNode) throws Exception {
        if (aNode.hasScope()) {
            getRootFormater().convertScope(buffer, aNode.getScope());
        }
        // Renaming uses only the simple identifier; any scope printed above and the type arguments
        // appended afterwards are left as they are, so ArrayList<String> becomes List<String>.
        String aName = aNode.getName().getIdentifier();
        // The checks are independent ifs, but no replacement name matches a later check, so each
        // name is rewritten at most once.
        if (aName.equals(StringBuilder.class.getSimpleName())) {
            aName = "StringBuffer";
        }
        if (aName.equals(ArrayList.class.getSimpleName())) {
            aName = "List";
        }
        if (aName.equals(Collection.class.getSimpleName())) {
            aName = "List";
        }
        if (aName.equals(Set.class.getSimpleName())) {
            aName = "Set";
        }
        if (aName.equals(TreeSet.class.getSimpleName())) {
            aName = "Set";
        }
        if (aName.equals(HashSet.class.getSimpleName())) {
            aName = "Set";
        }
        if (aName.equals(HashMap.class.getSimpleName())) {
            aName = "Map";
        }
        if (aName.equals(TreeMap.class.getSimpleName())) {
            aName = "Map";
        }
        // Integer, Long and Byte all become int and Double becomes double, because Dart has a
        // single integer type and a single floating type.
        if (aName.equals(Integer.class.getSimpleName())) {
            aName = "int";
        }
        if (aName.equals(Double.class.getSimpleName())) {
            aName = "double";
        }
        if (aName.equals(Long.class.getSimpleName())) {
            aName = "int";
        }
        if (aName.equals(Byte.class.getSimpleName())) {
            aName = "int";
        }
        if (aName.equals(Boolean.class.getSimpleName())) {
            aName = "bool";
        }
        if (aName.equals(Number.class.getSimpleName())) {
            aName = "num";
        }
        // Date is matched as a literal string, so any class simply named Date becomes DateTime
        // regardless of its package.
        if (aName.equals("Date")) {
            aName = "DateTime";
        }
        buffer.append(aName);
        getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
    }

    /**
     * Convert the statement for a primitive type.
     *
     * @param aNode a PrimitiveType object.
     */
    @Override
    public void formatPrimitiveType(StringBuilder buffer, PrimitiveTypeWrapper aNode) {
        // The enum constant's name is lower-cased so it can be compared with Java's primitive
        // names, for example LONG becomes long and then int; int and double pass through
        // unchanged.
        String aName = aNode.getPrimitiveType().getType().name().toLowerCase(Locale.ROOT);
        // char becomes String, since Dart represents a character as a one-letter string.
        if (aName.equals(char.class.getSimpleName())) {
            aName = "String";
        }
        if (aName.equals(long.class.getSimpleName())) {
            aName = "int";
        }
        if (aName.equals(byte.class.getSimpleName())) {
            aName = "int";
        }
        if (aName.equals(short.class.getSimpleName())) {
            aName = "int";
        }
        if (aName.equals(float.class.getSimpleName())) {
            aName = "double";
        }
        if (aName.equals(boolean.class.getSimpleName())) {
            aName = "bool";
        }
        buffer.append(aName);
    }

    /**
     * Convert the statement for a wildcard type.
     *
     * @param aNode a WildcardType object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatWildcardType(StringBuilder buffer, WildcardTypeWrapper aNode) throws Exception {
        // A lower-bounded wildcard keeps its Java spelling, ? super followed by the formatted
        // bound.
        if (aNode.hasSuperType()) {
            buffer.append("? super");
            getRootFormater().space(buffer);
            getRootFormater().formatType(buffer, aNode.getSuperType());
        } else if (aNode.hasExtends()) {
            // An upper-bounded wildcard is written as its bound alone, so List<? extends Number>
            // prints the bound in place of the wildcard. A Serializable bound or an unbounded ?
            // becomes Object.
            boolean accept = true;
            if (aNode.getExtends() instanceof ClassOrInterfaceTypeWrapper) {
                ClassOrInterfaceTypeWrapper aType = (ClassOrInterfaceTypeWrapper) aNode.getExtends();
                if (aType.getName().getIdentifier().equals(Serializable.class.getSimpleName())) {
                    accept = false;
                }
            }
            if (accept) {
                getRootFormater().formatType(buffer, aNode.getExtends());
            } else {
                buffer.append("Object");
            }
        } else {
            buffer.append("Object");
        }
    }

    /**
     * Convert the statement for a type parameter.
     *
     * @param aNode a TypeParameter object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatTypeParameter(StringBuilder buffer, TypeParameterWrapper aNode) throws Exception {
        // Examples:
        // Java: T extends Number & Serializable
        // Dart: T extends Number
        buffer.append(aNode.getName().getIdentifier());
        // Serializable is filtered out of the bounds. If it was the only bound, no extends clause
        // is written, so T extends Serializable is printed as just T.
        if (aNode.hasTypeBounds()) {
            ArrayList<ClassOrInterfaceTypeWrapper> aTypeBounds = aNode.getTypeBounds();
            ArrayList<ClassOrInterfaceTypeWrapper> aNewTypeBounds = new ArrayList<>();
            for (ClassOrInterfaceTypeWrapper aType : aTypeBounds) {
                if (aType.getName().getIdentifier().equals(Serializable.class.getSimpleName())) {
                    // Skip Serializable
                } else {
                    aNewTypeBounds.add(aType);
                }
            }
            // Dart generics don't use & but extends
            if (!Util.isEmptyOrNullCollection(aNewTypeBounds)) {
                getRootFormater().space(buffer);
                buffer.append("extends");
                getRootFormater().space(buffer);
                // The remaining bounds are written by convertTypes, which decides how several
                // bounds are separated.
                getRootFormater().convertTypes(buffer, aNewTypeBounds);
            }
        }
    }
}
