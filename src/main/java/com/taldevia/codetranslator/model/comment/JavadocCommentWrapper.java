package com.taldevia.codetranslator.model.comment;

import com.github.javaparser.ast.comments.JavadocComment;
import com.taldevia.codetranslator.model.NodeWrapper;

/**
 * Wrapper for a Javadoc comment; only adds a typed accessor over the common comment behaviour.
 */
public class JavadocCommentWrapper extends CommentWrapper{
	
	public JavadocCommentWrapper(NodeWrapper aParentNode, JavadocComment aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public JavadocComment getJavadocComment()
	{
		return (JavadocComment)(getNode());
	}

}
