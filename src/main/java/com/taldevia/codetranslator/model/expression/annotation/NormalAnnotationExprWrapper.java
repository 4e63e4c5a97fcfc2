/*
 * Wraps an annotation with named arguments, such as @A(x = 1, y = 2), and turns its member-value
 * pairs into MemberValuePairWrapper objects in source order.
 */
package com.taldevia.codetranslator.model.expression.annotation;

import com.github.javaparser.ast.expr.MemberValuePair;
import com.github.javaparser.ast.expr.NormalAnnotationExpr;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.expression.annotation.memberpair.MemberValuePairWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;

public class NormalAnnotationExprWrapper extends AbstractAnnotationExprWrapper{

	public NormalAnnotationExprWrapper(NodeWrapper aParentNode, NormalAnnotationExpr aNode)throws Exception {
		super(aParentNode, aNode);
	}
	public NormalAnnotationExpr getNormalAnnotationExpr() {
		return (NormalAnnotationExpr)getNode();
	}

	/**
	 * True only when the parsed pair list is neither null nor empty, as judged by
	 * Util.isEmptyOrNullCollection.
	 */
	public boolean hasPairs() {
		return Util.isEmptyOrNullCollection(getNormalAnnotationExpr().getPairs()) == false;
	}	
	
	/**
	 * Returns null, not an empty list, when there are no pairs, so callers must check hasPairs or
	 * test for null; a new list is built on each call.
	 */
	public ArrayList<MemberValuePairWrapper> getPairs()throws Exception {
		if(hasPairs()) {
			ArrayList<MemberValuePairWrapper> aPairs = new ArrayList<MemberValuePairWrapper>();
			for(MemberValuePair aPair : getNormalAnnotationExpr().getPairs()) {
				aPairs.add((MemberValuePairWrapper)getOrCreateWrapper(aPair));
			}
			return aPairs;
		}else {
			return null;
		}
		
	}

}
