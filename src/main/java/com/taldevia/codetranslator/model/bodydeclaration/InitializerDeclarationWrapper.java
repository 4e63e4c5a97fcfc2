/*
 * Wraps a parsed initializer block in the model tree and exposes its block as a BlockStmtWrapper
 * obtained through getOrCreateWrapper, while the parent link and node storage come from
 * AbstractBodyDeclarationWrapper.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.InitializerDeclaration;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.statement.BlockStmtWrapper;

public class InitializerDeclarationWrapper extends AbstractBodyDeclarationWrapper {

	public InitializerDeclarationWrapper(final NodeWrapper aParentNode, final InitializerDeclaration aNode)
			throws Exception {
		super(aParentNode, aNode);
	}

	public InitializerDeclaration getInitializerDeclaration() {
		return (InitializerDeclaration) this.getNode();
	}

	public BlockStmtWrapper getBody() throws Exception {
		return (BlockStmtWrapper) this.getOrCreateWrapper(this.getInitializerDeclaration().getBody());
	}

}
