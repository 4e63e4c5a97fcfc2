/*
 * Wraps one name = value entry of a normal annotation, the kind
 * NormalAnnotationExprWrapper.getPairs returns; for x = 1 in @A(x = 1), getName wraps the
 * SimpleName x and getValue wraps the expression 1, each through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.expression.annotation.memberpair;

import com.github.javaparser.ast.expr.MemberValuePair;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;

public class MemberValuePairWrapper extends NodeWrapper{

	public MemberValuePairWrapper(NodeWrapper aParentNode, MemberValuePair aNode)throws Exception {
		super(aParentNode, aNode);
	}
	
	public MemberValuePair getMemberValuePair() {
		return (MemberValuePair)getNode();
	}

	public SimpleNameWrapper getName()throws Exception {
		return (SimpleNameWrapper)getOrCreateWrapper(getMemberValuePair().getName());
	}
	public AbstractExpressionWrapper getValue()throws Exception {
		return (AbstractExpressionWrapper)getOrCreateWrapper(getMemberValuePair().getValue());
	}
}
