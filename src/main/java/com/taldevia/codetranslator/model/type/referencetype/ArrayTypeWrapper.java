/*
 * Wraps an array type node and exposes where its brackets were written and its element type, which
 * comes back as another wrapper from getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.type.referencetype;

import com.github.javaparser.ast.type.ArrayType;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public class ArrayTypeWrapper extends AbstractReferenceTypeWrapper
{
    public ArrayTypeWrapper(NodeWrapper aParentNode, ArrayType aNode) throws Exception
    {
        super(aParentNode, aNode);
    }

    public ArrayType getArrayType()
    {
        return (ArrayType) getNode();
    }

    /**
     * Origin tells whether the brackets followed the type, as in int[] a, or the name, as in int
     * a[].
     */
    public ArrayType.Origin getOrigin()
    {
        return getArrayType().getOrigin();
    }

    public AbstractTypeWrapper getComponentType() throws Exception
    {
        return (AbstractTypeWrapper) getOrCreateWrapper(getArrayType().getComponentType());
    }
}
