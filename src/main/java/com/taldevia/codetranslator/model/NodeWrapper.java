/*
 * Mirrors a JavaParser syntax tree as a tree of wrapper objects and answers structural questions
 * about it. A wrapper is built from its parent wrapper and its parser node, then
 * createWrapperAndFill picks the concrete wrapper class for each child by its parser type and
 * recursively wraps that child's own children, so one fill on a root builds the whole subtree
 * depth first. Each wrapper keeps its direct children in two maps, which findChild, getNodes and
 * toString read, while the getRoot methods climb parent links to reach enclosing declarations,
 * blocks and statements. getVariableType combines both directions: it climbs to each enclosing
 * scope and searches down through it for a declarator, parameter or field with the given name.
 */
package com.taldevia.codetranslator.model;

import com.github.javaparser.ast.ArrayCreationLevel;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.PackageDeclaration;
import com.github.javaparser.ast.body.AnnotationDeclaration;
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.InitializerDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.comments.BlockComment;
import com.github.javaparser.ast.comments.Comment;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.comments.LineComment;
import com.github.javaparser.ast.expr.ArrayAccessExpr;
import com.github.javaparser.ast.expr.ArrayCreationExpr;
import com.github.javaparser.ast.expr.ArrayInitializerExpr;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.BooleanLiteralExpr;
import com.github.javaparser.ast.expr.CastExpr;
import com.github.javaparser.ast.expr.CharLiteralExpr;
import com.github.javaparser.ast.expr.ClassExpr;
import com.github.javaparser.ast.expr.ConditionalExpr;
import com.github.javaparser.ast.expr.DoubleLiteralExpr;
import com.github.javaparser.ast.expr.EnclosedExpr;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.InstanceOfExpr;
import com.github.javaparser.ast.expr.IntegerLiteralExpr;
import com.github.javaparser.ast.expr.LambdaExpr;
import com.github.javaparser.ast.expr.LongLiteralExpr;
import com.github.javaparser.ast.expr.MarkerAnnotationExpr;
import com.github.javaparser.ast.expr.MemberValuePair;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.MethodReferenceExpr;
import com.github.javaparser.ast.expr.Name;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.NormalAnnotationExpr;
import com.github.javaparser.ast.expr.NullLiteralExpr;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.expr.SimpleName;
import com.github.javaparser.ast.expr.SingleMemberAnnotationExpr;
import com.github.javaparser.ast.expr.StringLiteralExpr;
import com.github.javaparser.ast.expr.SuperExpr;
import com.github.javaparser.ast.expr.ThisExpr;
import com.github.javaparser.ast.expr.TypeExpr;
import com.github.javaparser.ast.expr.UnaryExpr;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.AssertStmt;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.BreakStmt;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.ContinueStmt;
import com.github.javaparser.ast.stmt.DoStmt;
import com.github.javaparser.ast.stmt.EmptyStmt;
import com.github.javaparser.ast.stmt.ExplicitConstructorInvocationStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.ForeachStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.LabeledStmt;
import com.github.javaparser.ast.stmt.LocalClassDeclarationStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.stmt.SwitchEntryStmt;
import com.github.javaparser.ast.stmt.SwitchStmt;
import com.github.javaparser.ast.stmt.SynchronizedStmt;
import com.github.javaparser.ast.stmt.ThrowStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.stmt.WhileStmt;
import com.github.javaparser.ast.type.ArrayType;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.IntersectionType;
import com.github.javaparser.ast.type.PrimitiveType;
import com.github.javaparser.ast.type.TypeParameter;
import com.github.javaparser.ast.type.UnionType;
import com.github.javaparser.ast.type.UnknownType;
import com.github.javaparser.ast.type.VoidType;
import com.github.javaparser.ast.type.WildcardType;
import com.taldevia.codetranslator.model.arraylevel.ArrayCreationLevelWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.AnnotationMemberDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.ConstructorDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.FieldDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.InitializerDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.AbstractTypeDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.AnnotationDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.ClassOrInterfaceDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.typedeclaration.EnumDeclarationWrapper;
import com.taldevia.codetranslator.model.clause.CatchClauseWrapper;
import com.taldevia.codetranslator.model.comment.BlockCommentWrapper;
import com.taldevia.codetranslator.model.comment.CommentWrapper;
import com.taldevia.codetranslator.model.comment.JavadocCommentWrapper;
import com.taldevia.codetranslator.model.comment.LineCommentWrapper;
import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.model.expression.ArrayAccessExprWrapper;
import com.taldevia.codetranslator.model.expression.ArrayCreationExprWrapper;
import com.taldevia.codetranslator.model.expression.ArrayInitializerExprWrapper;
import com.taldevia.codetranslator.model.expression.AssignExprWrapper;
import com.taldevia.codetranslator.model.expression.BinaryExprWrapper;
import com.taldevia.codetranslator.model.expression.CastExprWrapper;
import com.taldevia.codetranslator.model.expression.ClassExprWrapper;
import com.taldevia.codetranslator.model.expression.ConditionalExprWrapper;
import com.taldevia.codetranslator.model.expression.EnclosedExprWrapper;
import com.taldevia.codetranslator.model.expression.FieldAccessExprWrapper;
import com.taldevia.codetranslator.model.expression.InstanceOfExprWrapper;
import com.taldevia.codetranslator.model.expression.LambdaExprWrapper;
import com.taldevia.codetranslator.model.expression.MethodCallExprWrapper;
import com.taldevia.codetranslator.model.expression.MethodReferenceExprWrapper;
import com.taldevia.codetranslator.model.expression.NameExprWrapper;
import com.taldevia.codetranslator.model.expression.ObjectCreationExprWrapper;
import com.taldevia.codetranslator.model.expression.SuperExprWrapper;
import com.taldevia.codetranslator.model.expression.ThisExprWrapper;
import com.taldevia.codetranslator.model.expression.TypeExprWrapper;
import com.taldevia.codetranslator.model.expression.UnaryExprWrapper;
import com.taldevia.codetranslator.model.expression.VariableDeclarationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.MarkerAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.NormalAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.SingleMemberAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.memberpair.MemberValuePairWrapper;
import com.taldevia.codetranslator.model.expression.literal.BooleanLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.CharLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.DoubleLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.IntegerLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.LongLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.NullLiteralExprWrapper;
import com.taldevia.codetranslator.model.expression.literal.StringLiteralExprWrapper;
import com.taldevia.codetranslator.model.importdeclaration.ImportDeclarationWrapper;
import com.taldevia.codetranslator.model.name.NameWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.packagedeclaration.PackageDeclarationWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
import com.taldevia.codetranslator.model.statement.AssertStmtWrapper;
import com.taldevia.codetranslator.model.statement.BlockStmtWrapper;
import com.taldevia.codetranslator.model.statement.BreakStmtWrapper;
import com.taldevia.codetranslator.model.statement.ContinueStmtWrapper;
import com.taldevia.codetranslator.model.statement.DoStmtWrapper;
import com.taldevia.codetranslator.model.statement.EmptyStmtWrapper;
import com.taldevia.codetranslator.model.statement.ExplicitConstructorInvocationStmtWrapper;
import com.taldevia.codetranslator.model.statement.ExpressionStmtWrapper;
import com.taldevia.codetranslator.model.statement.ForStmtWrapper;
import com.taldevia.codetranslator.model.statement.ForeachStmtWrapper;
import com.taldevia.codetranslator.model.statement.IfStmtWrapper;
import com.taldevia.codetranslator.model.statement.LabeledStmtWrapper;
import com.taldevia.codetranslator.model.statement.LocalClassDeclarationStmtWrapper;
import com.taldevia.codetranslator.model.statement.ReturnStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchEntryStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchStmtWrapper;
import com.taldevia.codetranslator.model.statement.SynchronizedStmtWrapper;
import com.taldevia.codetranslator.model.statement.ThrowStmtWrapper;
import com.taldevia.codetranslator.model.statement.TryStmtWrapper;
import com.taldevia.codetranslator.model.statement.WhileStmtWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.codetranslator.model.type.IntersectionTypeWrapper;
import com.taldevia.codetranslator.model.type.PrimitiveTypeWrapper;
import com.taldevia.codetranslator.model.type.UnionTypeWrapper;
import com.taldevia.codetranslator.model.type.UnknownTypeWrapper;
import com.taldevia.codetranslator.model.type.VoidTypeWrapper;
import com.taldevia.codetranslator.model.type.WildcardTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ArrayTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;
import com.taldevia.util.Util;
import com.taldevia.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Base of every wrapper in the tree; each instance owns the maps of its direct children and keeps
 * a fixed link to its parent, and getLevel counts from zero at a wrapper whose parent is null.
 */
public class NodeWrapper {
    /**
     * Set once in the constructor; all upward searches and both level counts follow this chain,
     * and a wrapper made by createWrapper always gets the wrapper that created it here.
     */
    private final NodeWrapper parentNode;
    /**
     * The parser node this wrapper stands for; fillChilds wraps its getChildNodes result, and its
     * attached and orphan comments are read by the comment methods.
     */
    private final Node node;

    /**
     * Maps each registered child parser node to its wrapper; findChild walks its values and
     * getWrapper looks nodes up in it. Being a HashMap, its iteration order is not source order,
     * so findChild results are not in source order either.
     */
    private final HashMap<Node, NodeWrapper> nodeMap = new HashMap<>();
    /**
     * Groups child wrappers by the exact runtime parser class of their node, for example all
     * MethodDeclaration children in one list, each list in the order getChildNodes yielded them;
     * getNodes flattens it. registerChild updates this map and nodeMap together.
     */
    private final HashMap<Class<? extends Node>, ArrayList<NodeWrapper>> childMap = new HashMap<>();

    /**
     * Only stores the two links; children are wrapped later by fillChilds, which
     * createWrapperAndFill calls after construction returns, so the whole constructor, including
     * any subclass part, has finished before descendants are built. The throws clause lets
     * subclass constructors fail with any exception.
     */
    protected NodeWrapper(NodeWrapper aParentNode, Node aNode) throws Exception {
        parentNode = aParentNode;
        node = aNode;
    }

    /**
     * Resolves the declared type of a name as seen from this wrapper, trying scopes from nearest
     * outward: enclosing blocks, enclosing statements, the enclosing method's parameters, the
     * enclosing constructor's parameters, then fields under the nearest enclosing class or
     * interface. The first match's type is returned and null when nothing matches, so names
     * declared in superclasses, other files or imports are never resolved.
     */
    public AbstractTypeWrapper getVariableType(String aName) throws Exception {

        // Each block is searched over its whole subtree through findChild, but a declarator counts
        // only for its own nearest block, so one in a nested or sibling block is out of scope, and
        // only as a declaration statement: one in the header of a for, for-each or try statement
        // is left to the second pass, which sees it only inside that statement. A declarator
        // declared later in the block still matches.
        BlockStmtWrapper aRootBlockStatement = getRootBlockStatement();
        // Each round moves to the block enclosing the current one, because getRootBlockStatement
        // starts from the parent and never returns the block itself; the loop ends after the
        // outermost block, whose own lookup returns null.
        while (aRootBlockStatement != null) {
            List<VariableDeclaratorWrapper> aVariables = aRootBlockStatement.findChild(VariableDeclaratorWrapper.class);
            if (!Util.isEmptyOrNullCollection(aVariables)) {
                for (VariableDeclaratorWrapper aVariable : aVariables) {
                    // A field declared in an anonymous class body inside a statement of this block
                    // also has this block as its nearest block, so it is tested here just like a
                    // local declarator.
                    if (aVariable.getRootBlockStatement() == aRootBlockStatement && aVariable.getRootAbstractStatement().isExpression() && aVariable.getName().getIdentifier().equals(aName)) {
                        return aVariable.getType();
                    }
                }
            }
            aRootBlockStatement = aRootBlockStatement.getRootBlockStatement();
        }

        // This second pass also revisits the blocks above, since a block statement is itself a
        // statement wrapper. It can still find names the first pass missed, for example a
        // declarator in the header of a for statement that sits outside any block. Here too a
        // declarator counts only for its own nearest statement.
        AbstractStmtWrapper aRootAbstractStatement = getRootAbstractStatement();
        // Starts from the nearest statement enclosing this wrapper and climbs one statement at a
        // time, so it ends at the outermost statement of the member body.
        while (aRootAbstractStatement != null) {
            List<VariableDeclaratorWrapper> aVariables = aRootAbstractStatement.findChild(VariableDeclaratorWrapper.class);
            if (!Util.isEmptyOrNullCollection(aVariables)) {
                for (VariableDeclaratorWrapper aVariable : aVariables) {
                    // For example, with a body holding for (int i = 0; ...) { use(i); } and this
                    // wrapper inside use(i), the first pass leaves i alone; here the climb goes
                    // from the statement holding use(i), to the for body block, to the for
                    // statement, and i matches there because its nearest statement is that for
                    // statement.
                    if (aVariable.getRootAbstractStatement() == aRootAbstractStatement && aVariable.getName().getIdentifier().equals(aName)) {
                        return aVariable.getType();
                    }
                }
            }
            aRootAbstractStatement = aRootAbstractStatement.getRootAbstractStatement();
        }

        // Reached only when no enclosing block or statement declares the name. Method parameters
        // are tried before constructor parameters, and both climbs pass through type declarations,
        // so inside an anonymous class method created in a constructor the anonymous method's
        // parameters come first, then the constructor's.
        if (getRootMethodDeclaration() != null) {
            // A null from getParameter is taken as no parameter of that name, and the search goes
            // on.
            ParameterWrapper aMethodParameter = getRootMethodDeclaration().getParameter(aName);
            if (aMethodParameter != null) {
                return aMethodParameter.getType();
            }
        }

        if (getRootConstructorDeclaration() != null) {
            ParameterWrapper aConstructorParameter = getRootConstructorDeclaration().getParameter(aName);
            if (aConstructorParameter != null) {
                return aConstructorParameter.getType();
            }
        }

        // Only the nearest ancestor that is an instance of ClassOrInterfaceDeclarationWrapper is
        // searched. findChild covers its whole subtree, so fields of nested, local and anonymous
        // classes under it match as well, and with duplicate names the winner depends on HashMap
        // order.
        if (getRootClassOrInterfaceDeclaration() != null) {
            List<FieldDeclarationWrapper> aFields = getRootClassOrInterfaceDeclaration().findChild(FieldDeclarationWrapper.class);
            if (!Util.isEmptyOrNullCollection(aFields)) {
                for (FieldDeclarationWrapper aField : aFields) {
                    // A single field declaration can declare several variables, as in int a, b; so
                    // each declarator is checked by name.
                    ArrayList<VariableDeclaratorWrapper> aVariables = aField.getVariables();
                    if (!Util.isEmptyOrNullCollection(aVariables)) {
                        for (VariableDeclaratorWrapper aVariable : aVariables) {
                            if (aVariable.getName().getIdentifier().equals(aName)) {
                                return aVariable.getType();
                            }
                        }
                    }
                }
            }
        }
        // Null means the name is unresolved in every scope above; callers have to handle it.
        return null;
    }


    /**
     * Collects every descendant wrapper, excluding this one, that is an instance of the given
     * type. Direct children are added first, then each child's own results in turn; for a block
     * holding two statements, asking for AbstractStmtWrapper returns both statements, then any
     * statements nested inside each. Every call walks the whole subtree and returns a new list,
     * empty and never null when nothing matches.
     */
    public <T extends NodeWrapper> List<T> findChild(Class<T> aNodeType) throws Exception {

        List<T> aFoundNodeList = new ArrayList<>();

        Collection<NodeWrapper> aNodeList = nodeMap.values();
        for (NodeWrapper aChildNode : aNodeList) {

            // A child matches when it is an instance of the requested type, so asking for an
            // abstract base such as AbstractStmtWrapper finds every statement.
            if (aNodeType.isInstance(aChildNode)) {
                aFoundNodeList.add(aNodeType.cast(aChildNode));
            }
        }
        // The second loop recurses into every child, matched or not, so a match nested inside
        // another match, such as a block inside a block, is found too.
        for (NodeWrapper aChildNode : aNodeList) {
            List<T> aChildFoundNodeList = aChildNode.findChild(aNodeType);
            if (aChildFoundNodeList != null) {
                aFoundNodeList.addAll(aChildFoundNodeList);
            }
        }
        return aFoundNodeList;
    }

    /**
     * Wraps every direct child of the parser node in the order getChildNodes returns them, each
     * one built with its whole subtree. It is meant to run once per wrapper: a second call appends
     * a second wrapper per child to childMap while nodeMap keeps only the newer one.
     */
    protected void fillChilds() throws Exception {
        for (Node aChildNode : node.getChildNodes()) {
            registerChild(aChildNode);
        }
    }

    /**
     * The child is fully wrapped, with its whole subtree, before it is stored in either map, so
     * lookups on this wrapper made while that subtree is being built do not see it. An unhandled
     * node type anywhere below throws out through here and stops the build.
     */
    protected void registerChild(Node aChildNode) throws Exception {
        Class<? extends Node> aType = aChildNode.getClass();

        // Creates the list for a parser class the first time one of its nodes is registered under
        // this wrapper.
        if (!childMap.containsKey(aType)) {
            childMap.put(aType, new ArrayList<>());
        }

        NodeWrapper aWrapper = createWrapperAndFill(aChildNode);
        childMap.get(aType).add(aWrapper);
        // Keying by the parser node lets getOrCreateWrapper hand back this same wrapper later
        // instead of building a fresh one.
        nodeMap.put(aChildNode, aWrapper);
    }

    /**
     * Computes the nesting depth used for output indentation, which differs from getLevel in two
     * ways: a class or interface directly under a compilation unit is reset to 0, and a direct
     * child of a block gets its block's level rather than one more. Trace, taking a compilation
     * unit with no parent: compilation unit 0, its class 0, a method in it 1, the method body
     * block 2, a statement in that block 2 + 1 - 1 = 2, an expression in that statement 3.
     */
    public int getIndentLevel() {
        int aLevel = 0;
        if (parentNode != null) {
            aLevel = parentNode.getIndentLevel() + 1;
        }
        // The reset applies only to wrappers that are instances of
        // ClassOrInterfaceDeclarationWrapper; any other top-level declaration keeps its parent's
        // level plus one.
        if (getParentNode() instanceof CompilationUnitWrapper && this instanceof ClassOrInterfaceDeclarationWrapper) {
            aLevel = 0;
        }
        // Cancels the increment for direct children of a block, so they share the block's level.
        if (getParentNode() instanceof BlockStmtWrapper) {
            aLevel--;
        }
        return aLevel;
    }

    /**
     * Plain depth from the topmost wrapper, one per parent link with no exceptions; toString uses
     * it for its indentation.
     */
    public int getLevel() {
        int aLevel = 0;
        if (parentNode != null) {
            aLevel = parentNode.getLevel() + 1;
        }
        return aLevel;
    }

    public NodeWrapper getParentNode() {
        return parentNode;
    }

    public Node getNode() {
        return node;
    }

    /**
     * Checks only the comment attached to this node, not its orphan comments.
     */
    public boolean hasComment() {
        return getNode().getComment().isPresent();
    }

    /**
     * Calls get on the Optional unchecked, so it throws NoSuchElementException when hasComment is
     * false; check that first. The cast holds as long as the wrapper createWrapper builds for each
     * comment class is a CommentWrapper.
     */
    public CommentWrapper getComment() throws Exception {
        return (CommentWrapper) getOrCreateWrapper(getNode().getComment().get());
    }

    public boolean hasOrphanComments() {
        return !Util.isEmptyOrNullCollection(getNode().getOrphanComments());
    }

    /**
     * Returns null, not an empty list, when there are no orphan comments. Each entry is the
     * registered wrapper when the comment is a direct child, otherwise a new unregistered one, as
     * getOrCreateWrapper explains.
     */
    public ArrayList<CommentWrapper> getOrphanComments() throws Exception {
        if (hasOrphanComments()) {
            ArrayList<CommentWrapper> anOrphanComments = new ArrayList<>();
            for (Comment anOrphanComment : getNode().getOrphanComments()) {
                anOrphanComments.add((CommentWrapper) getOrCreateWrapper(anOrphanComment));
            }
            return anOrphanComments;
        }
        return null;
    }

    /**
     * Finds direct children registered by registerChild only; deeper descendants and unregistered
     * nodes give null.
     */
    private NodeWrapper getWrapper(Node aChildNode) {
        return nodeMap.get(aChildNode);
    }

    /**
     * Flattens childMap into a new list grouped by parser class: groups come in HashMap order and
     * each group in registration order, so all field declarations of a class sit together before
     * or after all its methods, never interleaved by source position.
     */
    public ArrayList<NodeWrapper> getNodes() {
        ArrayList<NodeWrapper> aNodes = new ArrayList<>();
        for (Class<? extends Node> aType : childMap.keySet()) {
            ArrayList<NodeWrapper> aChildNodes = childMap.get(aType);
            if (!Util.isEmptyOrNullCollection(aChildNodes)) {
                aNodes.addAll(aChildNodes);
            }
        }
        return aNodes;
    }

    /**
     * Dumps the subtree, one wrapper per line: indentation from StringUtil for getLevel, a space,
     * then the parser node's simple class name, followed by each child's own dump after a newline,
     * in getNodes order.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append(StringUtil.getIndentation(getLevel(), 2) + " " + getNode().getClass().getSimpleName());
        for (NodeWrapper aChildNode : getNodes()) {
            buffer.append("\n" + aChildNode);
        }
        return buffer.toString();
    }

    /**
     * Returns the registered wrapper when aNode is a direct child; otherwise builds and fills a
     * new one with this wrapper as parent but does not register it, so each call for such a node
     * yields a separate wrapper, absent from findChild, getNodes and toString.
     */
    protected NodeWrapper getOrCreateWrapper(Node aNode) throws Exception {
        NodeWrapper aWrapper = getWrapper(aNode);
        if (aWrapper == null) {
            aWrapper = createWrapperAndFill(aNode);
        }
        return aWrapper;
    }

    /**
     * All the getRoot methods work alike: they start at the parent rather than this wrapper, climb
     * until an ancestor is an instance of the wanted class, and return that nearest one, or null
     * once the top is passed. Starting at the parent is what lets getVariableType call them on a
     * found block or statement to reach the next enclosing one.
     */
    public CompilationUnitWrapper getRootCompilationUnit() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof CompilationUnitWrapper) {
                return (CompilationUnitWrapper)aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * Since instanceof is used, any subclass of AbstractTypeDeclarationWrapper stops the climb,
     * and with nested types the innermost enclosing one is returned.
     */
    public AbstractTypeDeclarationWrapper getRootTypeDeclaration() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof AbstractTypeDeclarationWrapper) {
                return (AbstractTypeDeclarationWrapper)aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    public ClassOrInterfaceDeclarationWrapper getRootClassOrInterfaceDeclaration() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof ClassOrInterfaceDeclarationWrapper) {
                return (ClassOrInterfaceDeclarationWrapper)aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * The climb does not stop at type declarations, so from a method of an anonymous class created
     * inside a constructor it still returns that constructor.
     */
    public ConstructorDeclarationWrapper getRootConstructorDeclaration() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof ConstructorDeclarationWrapper) {
                return (ConstructorDeclarationWrapper)aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * Likewise unbounded by type declarations: from inside a lambda, or a local or anonymous class
     * within a method, it reaches the nearest enclosing method.
     */
    public MethodDeclarationWrapper getRootMethodDeclaration() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof MethodDeclarationWrapper) {
                return (MethodDeclarationWrapper) aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * Gives a result only when this wrapper lies somewhere inside a field declaration, such as in
     * a field's type or initializer.
     */
    public FieldDeclarationWrapper getRootFieldDeclaration() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof FieldDeclarationWrapper) {
                return (FieldDeclarationWrapper) aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * Any BlockStmt node counts, such as a method body or a braced loop body, and the nearest one
     * is returned.
     */
    public BlockStmtWrapper getRootBlockStatement() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof BlockStmtWrapper) {
                return (BlockStmtWrapper)aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * A declarator in a for header gets that for statement as its result, which the second pass of
     * getVariableType relies on.
     */
    public AbstractStmtWrapper getRootAbstractStatement() {

        NodeWrapper aParentWrapper = getParentNode();
        while (aParentWrapper != null) {
            if (aParentWrapper instanceof AbstractStmtWrapper) {
                return (AbstractStmtWrapper) aParentWrapper;
            }
            aParentWrapper = aParentWrapper.getParentNode();
        }
        return null;
    }

    /**
     * Construction and filling are kept apart so each wrapper exists as a complete object before
     * its children are created with it as their parent; the fill then recurses through this method
     * for every descendant.
     */
    private NodeWrapper createWrapperAndFill(Node aNode) throws Exception {
        NodeWrapper aWrapper = createWrapper(aNode);
        aWrapper.fillChilds();
        return aWrapper;
    }

    /**
     * Picks the wrapper class for a parser node by testing instanceof in turn; each new wrapper
     * gets this wrapper as its parent. The first matching branch wins, so a branch for a class has
     * to come before any branch for one of its superclasses if both are ever present. Only the
     * constructor runs here; filling is left to the caller.
     */
    private NodeWrapper createWrapper(Node aNode) throws Exception {

        if (aNode != null) {
            if (aNode instanceof PackageDeclaration) {
                return new PackageDeclarationWrapper(this, (PackageDeclaration)aNode);
            } else if (aNode instanceof ImportDeclaration) {
                return new ImportDeclarationWrapper(this, (ImportDeclaration)aNode);
            } else if (aNode instanceof ClassOrInterfaceDeclaration) {
                return new ClassOrInterfaceDeclarationWrapper(this, (ClassOrInterfaceDeclaration)aNode);
            } else if (aNode instanceof ConstructorDeclaration) {
                return new ConstructorDeclarationWrapper(this, (ConstructorDeclaration)aNode);
            } else if (aNode instanceof MethodDeclaration) {
                return new MethodDeclarationWrapper(this, (MethodDeclaration)aNode);
            } else if (aNode instanceof FieldDeclaration) {
                return new FieldDeclarationWrapper(this, (FieldDeclaration)aNode);
            } else if (aNode instanceof EnumDeclaration) {
                return new EnumDeclarationWrapper(this, (EnumDeclaration)aNode);
            } else if (aNode instanceof EnumConstantDeclaration) {
                return new EnumConstantDeclarationWrapper(this, (EnumConstantDeclaration)aNode);
            } else if (aNode instanceof InitializerDeclaration) {
                return new InitializerDeclarationWrapper(this, (InitializerDeclaration)aNode);
            } else if (aNode instanceof PrimitiveType) {
                return new PrimitiveTypeWrapper(this, (PrimitiveType)aNode);
            } else if (aNode instanceof UnionType) {
                return new UnionTypeWrapper(this, (UnionType)aNode);
            } else if (aNode instanceof ArrayType) {
                return new ArrayTypeWrapper(this, (ArrayType)aNode);
            } else if (aNode instanceof ClassOrInterfaceType) {
                return new ClassOrInterfaceTypeWrapper(this, (ClassOrInterfaceType)aNode);
            } else if (aNode instanceof VoidType) {
                return new VoidTypeWrapper(this, (VoidType)aNode);
            } else if (aNode instanceof IntersectionType) {
                return new IntersectionTypeWrapper(this, (IntersectionType)aNode);
            } else if (aNode instanceof UnknownType) {
                return new UnknownTypeWrapper(this, (UnknownType)aNode);
            } else if (aNode instanceof WildcardType) {
                return new WildcardTypeWrapper(this, (WildcardType)aNode);
            } else if (aNode instanceof LineComment) {
                return new LineCommentWrapper(this, (LineComment)aNode);
            } else if (aNode instanceof BlockComment) {
                return new BlockCommentWrapper(this, (BlockComment)aNode);
            } else if (aNode instanceof BlockStmt) {
                return new BlockStmtWrapper(this, (BlockStmt)aNode);
            } else if (aNode instanceof ExpressionStmt) {
                return new ExpressionStmtWrapper(this, (ExpressionStmt)aNode);
            } else if (aNode instanceof ReturnStmt) {
                return new ReturnStmtWrapper(this, (ReturnStmt)aNode);
            } else if (aNode instanceof IfStmt) {
                return new IfStmtWrapper(this, (IfStmt)aNode);
            } else if (aNode instanceof SwitchStmt) {
                return new SwitchStmtWrapper(this, (SwitchStmt)aNode);
            } else if (aNode instanceof SwitchEntryStmt) {
                return new SwitchEntryStmtWrapper(this, (SwitchEntryStmt)aNode);
            } else if (aNode instanceof BreakStmt) {
                return new BreakStmtWrapper(this, (BreakStmt)aNode);
            } else if (aNode instanceof ForStmt) {
                return new ForStmtWrapper(this, (ForStmt)aNode);
            } else if (aNode instanceof ForeachStmt) {
                return new ForeachStmtWrapper(this, (ForeachStmt)aNode);
            } else if (aNode instanceof ThrowStmt) {
                return new ThrowStmtWrapper(this, (ThrowStmt)aNode);
            } else if (aNode instanceof TryStmt) {
                return new TryStmtWrapper(this, (TryStmt)aNode);
            } else if (aNode instanceof WhileStmt) {
                return new WhileStmtWrapper(this, (WhileStmt)aNode);
            } else if (aNode instanceof ExplicitConstructorInvocationStmt) {
                return new ExplicitConstructorInvocationStmtWrapper(this, (ExplicitConstructorInvocationStmt)aNode);
            } else if (aNode instanceof LocalClassDeclarationStmt) {
                return new LocalClassDeclarationStmtWrapper(this, (LocalClassDeclarationStmt)aNode);
            } else if (aNode instanceof TypeParameter) {
                return new TypeParameterWrapper(this, (TypeParameter)aNode);
            } else if (aNode instanceof Parameter) {
                return new ParameterWrapper(this, (Parameter)aNode);
            } else if (aNode instanceof VariableDeclarationExpr) {
                return new VariableDeclarationExprWrapper(this, (VariableDeclarationExpr)aNode);
            } else if (aNode instanceof VariableDeclarator) {
                return new VariableDeclaratorWrapper(this, (VariableDeclarator)aNode);
            } else if (aNode instanceof SingleMemberAnnotationExpr) {
                return new SingleMemberAnnotationExprWrapper(this, (SingleMemberAnnotationExpr)aNode);
            } else if (aNode instanceof MarkerAnnotationExpr) {
                return new MarkerAnnotationExprWrapper(this, (MarkerAnnotationExpr)aNode);
            } else if (aNode instanceof EnclosedExpr) {
                return new EnclosedExprWrapper(this, (EnclosedExpr)aNode);
            } else if (aNode instanceof InstanceOfExpr) {
                return new InstanceOfExprWrapper(this, (InstanceOfExpr)aNode);
            } else if (aNode instanceof FieldAccessExpr) {
                return new FieldAccessExprWrapper(this, (FieldAccessExpr)aNode);
            } else if (aNode instanceof AssignExpr) {
                return new AssignExprWrapper(this, (AssignExpr)aNode);
            } else if (aNode instanceof UnaryExpr) {
                return new UnaryExprWrapper(this, (UnaryExpr)aNode);
            } else if (aNode instanceof ThisExpr) {
                return new ThisExprWrapper(this, (ThisExpr)aNode);
            } else if (aNode instanceof CastExpr) {
                return new CastExprWrapper(this, (CastExpr)aNode);
            } else if (aNode instanceof NameExpr) {
                return new NameExprWrapper(this, (NameExpr)aNode);
            } else if (aNode instanceof Name) {
                return new NameWrapper(this, (Name)aNode);
            } else if (aNode instanceof SimpleName) {
                return new SimpleNameWrapper(this, (SimpleName)aNode);
            } else if (aNode instanceof ObjectCreationExpr) {
                return new ObjectCreationExprWrapper(this, (ObjectCreationExpr)aNode);
            } else if (aNode instanceof MethodCallExpr) {
                return new MethodCallExprWrapper(this, (MethodCallExpr)aNode);
            } else if (aNode instanceof BooleanLiteralExpr) {
                return new BooleanLiteralExprWrapper(this, (BooleanLiteralExpr)aNode);
            } else if (aNode instanceof CharLiteralExpr) {
                return new CharLiteralExprWrapper(this, (CharLiteralExpr)aNode);
            } else if (aNode instanceof IntegerLiteralExpr) {
                return new IntegerLiteralExprWrapper(this, (IntegerLiteralExpr)aNode);
            } else if (aNode instanceof DoubleLiteralExpr) {
                return new DoubleLiteralExprWrapper(this, (DoubleLiteralExpr)aNode);
            } else if (aNode instanceof LongLiteralExpr) {
                return new LongLiteralExprWrapper(this, (LongLiteralExpr)aNode);
            } else if (aNode instanceof StringLiteralExpr) {
                return new StringLiteralExprWrapper(this, (StringLiteralExpr)aNode);
            } else if (aNode instanceof BinaryExpr) {
                return new BinaryExprWrapper(this, (BinaryExpr)aNode);
            } else if (aNode instanceof MethodReferenceExpr) {
                return new MethodReferenceExprWrapper(this, (MethodReferenceExpr)aNode);
            } else if (aNode instanceof SuperExpr) {
                return new SuperExprWrapper(this, (SuperExpr)aNode);
            } else if (aNode instanceof TypeExpr) {
                return new TypeExprWrapper(this, (TypeExpr)aNode);
            } else if (aNode instanceof ConditionalExpr) {
                return new ConditionalExprWrapper(this, (ConditionalExpr)aNode);
            } else if (aNode instanceof LambdaExpr) {
                return new LambdaExprWrapper(this, (LambdaExpr)aNode);
            } else if (aNode instanceof NormalAnnotationExpr) {
                return new NormalAnnotationExprWrapper(this, (NormalAnnotationExpr)aNode);
            } else if (aNode instanceof NullLiteralExpr) {
                return new NullLiteralExprWrapper(this, (NullLiteralExpr)aNode);
            } else if (aNode instanceof ArrayAccessExpr) {
                return new ArrayAccessExprWrapper(this, (ArrayAccessExpr)aNode);
            } else if (aNode instanceof ArrayCreationExpr) {
                return new ArrayCreationExprWrapper(this, (ArrayCreationExpr)aNode);
            } else if (aNode instanceof ArrayCreationLevel) {
                return new ArrayCreationLevelWrapper(this, (ArrayCreationLevel)aNode);
            } else if (aNode instanceof ArrayInitializerExpr) {
                return new ArrayInitializerExprWrapper(this, (ArrayInitializerExpr)aNode);
            } else if (aNode instanceof ClassExpr) {
                return new ClassExprWrapper(this, (ClassExpr)aNode);
            } else if (aNode instanceof CatchClause) {
                return new CatchClauseWrapper(this, (CatchClause)aNode);
            } else if (aNode instanceof MemberValuePair) {
                return new MemberValuePairWrapper(this, (MemberValuePair)aNode);
            } else if (aNode instanceof DoStmt) {
                return new DoStmtWrapper(this, (DoStmt)aNode);
            } else if (aNode instanceof EmptyStmt) {
                return new EmptyStmtWrapper(this, (EmptyStmt)aNode);
            } else if (aNode instanceof AssertStmt) {
                return new AssertStmtWrapper(this, (AssertStmt)aNode);
            } else if (aNode instanceof LabeledStmt) {
                return new LabeledStmtWrapper(this, (LabeledStmt)aNode);
            } else if (aNode instanceof ContinueStmt) {
                return new ContinueStmtWrapper(this, (ContinueStmt)aNode);
            } else if (aNode instanceof JavadocComment) {
                return new JavadocCommentWrapper(this, (JavadocComment)aNode);
            } else if (aNode instanceof SynchronizedStmt) {
                return new SynchronizedStmtWrapper(this, (SynchronizedStmt)aNode);
            } else if (aNode instanceof AnnotationDeclaration) {
                return new AnnotationDeclarationWrapper(this, (AnnotationDeclaration)aNode);
            } else if (aNode instanceof AnnotationMemberDeclaration) {
                return new AnnotationMemberDeclarationWrapper(this, (AnnotationMemberDeclaration)aNode);
            } else {
                // Any parser node class without a branch stops the whole tree build with this
                // exception; the message names the node's class, this wrapper's node class and the
                // node itself.
                throw new Exception("Unhandled node type(" + aNode.getClass().getName() + ") from parent(" + getNode().getClass().getName() + "):" + aNode);
            }
        } else {
            // A null node is rejected before any branch is tried, with IllegalArgumentException
            // rather than the plain Exception used for unknown types.
            throw new IllegalArgumentException("Null node provided");
        }
    }
}
