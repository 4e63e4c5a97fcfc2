/*
 * Wraps one variable declarator and gives its type, name and optional initializer as wrappers. For
 * int x = 5 these are int, x and the expression 5; for int y with no initializer, hasInitializer
 * is false.
 */
package com.taldevia.codetranslator.model.variable;

import com.github.javaparser.ast.body.VariableDeclarator;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;

public class VariableDeclaratorWrapper extends NodeWrapper
{
    public VariableDeclaratorWrapper(NodeWrapper aParentNode, VariableDeclarator aNode) throws Exception
    {
        super(aParentNode, aNode);
    }

    public VariableDeclarator getVariableDeclarator()
    {
        return (VariableDeclarator) getNode();
    }

    public AbstractTypeWrapper getType() throws Exception
    {
        return (AbstractTypeWrapper) getOrCreateWrapper(getVariableDeclarator().getType());
    }

    public SimpleNameWrapper getName() throws Exception
    {
        return (SimpleNameWrapper) getOrCreateWrapper(getVariableDeclarator().getName());
    }

    public boolean hasInitializer()
    {
        return getVariableDeclarator().getInitializer().isPresent();
    }

    /**
     * Calls Optional.get, so it throws NoSuchElementException when hasInitializer is false; check
     * that first.
     */
    public AbstractExpressionWrapper getInitializer() throws Exception
    {
        return (AbstractExpressionWrapper) getOrCreateWrapper(getVariableDeclarator().getInitializer().get());
    }
}
