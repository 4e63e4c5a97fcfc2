/*
 * Wraps a generic type parameter such as T extends Number & Comparable<T>, exposing its name and
 * its bounds as wrappers. Both bound getters check hasTypeBounds first and return null when it is
 * false, so callers must handle null rather than an empty list.
 */
package com.taldevia.codetranslator.model.type.referencetype;

import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.TypeParameter;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class TypeParameterWrapper extends AbstractReferenceTypeWrapper
{
    public TypeParameterWrapper(NodeWrapper aParentNode, TypeParameter aNode) throws Exception
    {
        super(aParentNode, aNode);
    }

    public TypeParameter getTypeParameter()
    {
        return (TypeParameter) getNode();
    }

    public SimpleNameWrapper getName() throws Exception
    {
        return (SimpleNameWrapper) getOrCreateWrapper(getTypeParameter().getName());
    }

    public boolean hasTypeBounds()
    {
        return !Util.isEmptyOrNullCollection(getTypeParameter().getTypeBound());
    }

    /**
     * Builds the whole bound list and takes index 0, so for T extends Number & Comparable<T> it
     * yields the wrapper for Number.
     */
    public ClassOrInterfaceTypeWrapper getFirstTypeBound() throws Exception
    {
        if (hasTypeBounds())
        {
            return getTypeBounds().get(0);
        }

        return null;
    }

    /**
     * Keeps the bounds in declaration order and builds a new list on every call.
     */
    public ArrayList<ClassOrInterfaceTypeWrapper> getTypeBounds() throws Exception
    {
        if (hasTypeBounds())
        {
            final ArrayList<ClassOrInterfaceTypeWrapper>    aClassOrInterfaceTypes  = new ArrayList<ClassOrInterfaceTypeWrapper>();
            for (final ClassOrInterfaceType aClassOrInterfaceType : getTypeParameter().getTypeBound())
            {
                aClassOrInterfaceTypes.add((ClassOrInterfaceTypeWrapper) getOrCreateWrapper(aClassOrInterfaceType));
            }
            return aClassOrInterfaceTypes;
        }

        return null;
    }
}
