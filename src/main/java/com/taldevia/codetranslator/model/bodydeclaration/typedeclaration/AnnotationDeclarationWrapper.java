/*
 * Wraps an annotation type declaration and adds only a typed getter for the node; name, members
 * and modifiers come from AbstractTypeDeclarationWrapper.
 */
package com.taldevia.codetranslator.model.bodydeclaration.typedeclaration;

import com.github.javaparser.ast.body.AnnotationDeclaration;
import com.taldevia.codetranslator.model.NodeWrapper;

public class AnnotationDeclarationWrapper extends AbstractTypeDeclarationWrapper {

	public AnnotationDeclarationWrapper(final NodeWrapper aParentNode, final AnnotationDeclaration aNode)
			throws Exception {
		super(aParentNode, aNode);
	}

	public AnnotationDeclaration getAnnotationDeclaration() {
		return (AnnotationDeclaration) this.getNode();
	}

}
