/*
 * Base for wrappers of reference types: the constructor accepts only a ReferenceType, and getNode
 * narrows the stored node back to that type for subclasses.
 */
package com.taldevia.codetranslator.model.type.referencetype;

import com.github.javaparser.ast.type.ReferenceType;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public abstract class AbstractReferenceTypeWrapper extends AbstractTypeWrapper
{
    protected AbstractReferenceTypeWrapper(NodeWrapper aParentNode, ReferenceType aNode) throws Exception
    {
        super(aParentNode, aNode);
    }

    @Override
    public ReferenceType getNode()
    {
        return (ReferenceType) super.getNode();
    }
}
