/*
 * Wraps any parsed comment node, giving its text and telling its kind by testing the node's
 * runtime class against the three comment classes; the kind-specific subclasses add getters for
 * the concrete node.
 */
package com.taldevia.codetranslator.model.comment;

import com.github.javaparser.ast.comments.BlockComment;
import com.github.javaparser.ast.comments.Comment;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.comments.LineComment;
import com.taldevia.codetranslator.model.NodeWrapper;

public class CommentWrapper extends NodeWrapper{
	
	public CommentWrapper(NodeWrapper aParentNode, Comment aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public Comment getCommentNode()
	{
		return (Comment)(getNode());
	}
	
	public String getContent()
	{
		return (getCommentNode().getContent());
	}
	
	public boolean isLineComment()
	{
		return (getCommentNode() instanceof LineComment);
	}
	
	public boolean isJavadocComment()
	{
		return (getCommentNode() instanceof JavadocComment);
	}
	
	public boolean isBlockComment()
	{
		return (getCommentNode() instanceof BlockComment);
	}
	
}
