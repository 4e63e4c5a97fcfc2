package com.taldevia.codetranslator.model.comment;

import com.github.javaparser.ast.comments.BlockComment;
import com.taldevia.codetranslator.model.NodeWrapper;

/**
 * Wrapper for a block comment; only adds a typed accessor over the common comment behaviour.
 */
public class BlockCommentWrapper extends CommentWrapper{
	
	public BlockCommentWrapper(NodeWrapper aParentNode, BlockComment aNode) throws Exception {
		super(aParentNode, aNode);
	}
	
	public BlockComment getBlockComment()
	{
		return (BlockComment)(getNode());
	}

}
