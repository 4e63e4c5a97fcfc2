/*
 * Typed wrapper for a // comment, adding to CommentWrapper a getter that casts the stored node to
 * LineComment.
 */
package com.taldevia.codetranslator.model.comment;

import com.github.javaparser.ast.comments.LineComment;
import com.taldevia.codetranslator.model.NodeWrapper;

public class LineCommentWrapper extends CommentWrapper{
	
	public LineCommentWrapper(NodeWrapper aParentNode, LineComment aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public LineComment getLineComment()
	{
		return (LineComment)(getNode());
	}

}
