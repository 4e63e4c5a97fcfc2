/*
 * Wraps a named class or interface type and hands out its name, its optional outer scope and its
 * optional type arguments as wrappers from getOrCreateWrapper. For Map.Entry<K, V>, the name is
 * Entry, the scope is the type Map and the arguments are K and V. The has-methods report whether
 * the optional parts exist before their getters are used.
 */
package com.taldevia.codetranslator.model.type.referencetype;

import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.Type;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

import java.util.ArrayList;

public class ClassOrInterfaceTypeWrapper extends AbstractReferenceTypeWrapper
{
    public ClassOrInterfaceTypeWrapper(NodeWrapper aParentNode, ClassOrInterfaceType aNode) throws Exception
    {
        super(aParentNode, aNode);
    }

    public ClassOrInterfaceType getClassOrInterfaceType()
    {
        return (ClassOrInterfaceType) getNode();
    }

    public SimpleNameWrapper getName() throws Exception
    {
        return (SimpleNameWrapper) getOrCreateWrapper(getClassOrInterfaceType().getName());
    }

    public boolean hasScope()
    {
        return getClassOrInterfaceType().getScope().isPresent();
    }

    /**
     * Calls Optional.get, so it throws NoSuchElementException unless hasScope is true; callers
     * must check that first.
     */
    public AbstractTypeWrapper getScope() throws Exception
    {
        return (AbstractTypeWrapper) getOrCreateWrapper(getClassOrInterfaceType().getScope().get());
    }

    public boolean hasTypeArguments()
    {
        return getClassOrInterfaceType().getTypeArguments().isPresent();
    }

    /**
     * Returns null, not an empty list, when the type has no argument list; otherwise it builds a
     * new list in source order on each call.
     */
    public ArrayList<AbstractTypeWrapper> getTypeArguments() throws Exception
    {
        if (hasTypeArguments())
        {
            final ArrayList<AbstractTypeWrapper> aTypeArguments = new ArrayList<AbstractTypeWrapper>();
            for (final Type aTypeArgument : getClassOrInterfaceType().getTypeArguments().get())
            {
                aTypeArguments.add((AbstractTypeWrapper) getOrCreateWrapper(aTypeArgument));
            }
            return aTypeArguments;
        }

        return null;
    }
}
