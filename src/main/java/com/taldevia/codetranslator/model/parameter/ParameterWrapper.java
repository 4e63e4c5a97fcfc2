/*
 * Wraps one parameter and gives translation code its name, type, varargs flag, annotations and
 * modifiers. Name, type and annotations are wrapped through getOrCreateWrapper each time they are
 * requested. The modifiers are read once in the constructor and kept, and the IModifierContainer
 * contract is served from that stored Modifiers object.
 */
package com.taldevia.codetranslator.model.parameter;

import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.annotation.AbstractAnnotationExprWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class ParameterWrapper extends NodeWrapper implements IModifierContainer
{
	/**
	 * Built once at construction and returned as is by getModifiers.
	 */
	private final Modifiers modifiers;

	public ParameterWrapper(NodeWrapper aParentNode, Parameter aNode) throws Exception
	{
		super(aParentNode, aNode);

		modifiers = new Modifiers(getParameter().getModifiers());
	}

	public Parameter getParameter()
	{
		return ((Parameter) getNode());
	}

	public SimpleNameWrapper getName() throws Exception
	{
		return ((SimpleNameWrapper) getOrCreateWrapper(getParameter().getName()));
	}

	public AbstractTypeWrapper getType() throws Exception
	{
		return ((AbstractTypeWrapper) getOrCreateWrapper(getParameter().getType()));
	}

	/**
	 * True for a trailing varargs parameter such as String... args.
	 */
	public boolean isVarArgs()
	{
		return (getParameter().isVarArgs());
	}

	public boolean hasAnnotations()
	{
		return (!Util.isEmptyOrNullCollection(getParameter().getAnnotations()));
	}
	
	/**
	 * Returns null rather than an empty list when the parameter has no annotations; otherwise it
	 * returns one wrapper per annotation, in source order.
	 */
	public ArrayList<AbstractAnnotationExprWrapper> getAnnotations() throws Exception
	{
		if (hasAnnotations())
		{
			ArrayList<AbstractAnnotationExprWrapper> anAnnotations = new ArrayList<AbstractAnnotationExprWrapper>();

			for (AnnotationExpr anAnnotation : getParameter().getAnnotations())
			{
				anAnnotations.add((AbstractAnnotationExprWrapper)getOrCreateWrapper(anAnnotation));
			}

			return (anAnnotations);
		}

		return (null);
	}

	@Override
	public Modifiers getModifiers()
	{
		return (modifiers);
	}
}
