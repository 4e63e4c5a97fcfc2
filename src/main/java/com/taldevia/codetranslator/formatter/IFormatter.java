/*
 * Declares the root formatter that turns wrapped syntax-tree nodes, from a whole compilation unit
 * down to single comments and parameters, into text written into a caller-supplied StringBuilder.
 * It hands out four sub-formatters, for types, expressions, statements and body declarations, each
 * of which points back here through getRootFormater. It also supplies layout helpers (indent,
 * startLine, endLine, space), import bookkeeping, and convert methods that render whole lists such
 * as modifiers, arguments, parameters and members. Generic entry points such as formatExpression,
 * formatStatement, formatType and formatBodyDeclaration accept the abstract wrapper of each
 * family.
 */
package com.taldevia.codetranslator.formatter;

import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.arraylevel.ArrayCreationLevelWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.AbstractBodyDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.comment.CommentWrapper;
import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
import com.taldevia.codetranslator.model.expression.annotation.AbstractAnnotationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.memberpair.MemberValuePairWrapper;
import com.taldevia.codetranslator.model.importdeclaration.ImportDeclarationWrapper;
import com.taldevia.codetranslator.model.packagedeclaration.PackageDeclarationWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.AbstractReferenceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;
import com.taldevia.codetranslator.skin.SKIN;

import java.util.ArrayList;

public interface IFormatter {
	public SKIN getSkin();

	/**
	 * Each getter returns the sub-formatter for one node family; the typed methods on those
	 * interfaces are the counterparts of the generic format methods declared below.
	 */
	public ITypeFormatter getTypeFormatter();
    public IExpressionFormatter getExpressionFormatter();
    public IStatementFormatter getStatementFormatter();
    public IBodyDeclarationFormatter getBodyDeclarationFormatter();

    public char getImportSeparator();

    /**
     * Takes an import as a symbol paired with an import name; clearImportLines is the matching
     * call for discarding added lines, and formatImportLine renders an ImportLine value.
     */
    public void addImportLine(String symbol, String importName);

    public void clearImportLines();

    public void processBefore(String line, String textToAdd);

    /**
     * indent takes an explicit nesting level, and startLine comes in forms with and without a
     * level, so callers can either state the depth or use the one-argument form.
     */
    public void indent(StringBuilder out, final int level);

    public void startLine(StringBuilder out);
    public void startLine(StringBuilder out, final int level);

    /**
     * endLine and space take only the builder, so the caller supplies no choice of line ending or
     * spacing text.
     */
    public void endLine(StringBuilder out);

    public void space(StringBuilder out);

    /**
     * Unlike the format methods, getTypeName returns the type's text as a String instead of
     * writing into a builder, for callers that need the name as a value.
     */
    public String getTypeName(AbstractTypeWrapper type) throws Exception;

    /**
     * convertScope is overloaded for expression and type scopes, so a qualifier may be either kind
     * of node.
     */
    public void convertScope(StringBuilder out, final AbstractExpressionWrapper expr) throws Exception;
    public void convertScope(StringBuilder out, final AbstractTypeWrapper expr) throws Exception;
    /**
     * Modifiers can be given either as an IModifierContainer or as a raw list of strings; the two
     * convertModifiers overloads are the only convert methods that do not declare throws
     * Exception.
     */
    public void convertModifiers(final StringBuilder out, final IModifierContainer modifierContainer);
    public void convertModifiers(final StringBuilder out, final ArrayList<String> modifiers);
    /**
     * The convert methods from here on each take an ArrayList of one wrapper kind, giving the root
     * one entry point per sequence: pairs, expressions, array levels, members, enum entries,
     * annotations, thrown exceptions, type arguments, types, type parameters, arguments,
     * parameters, and union and intersection elements.
     */
    public void convertPairs(final StringBuilder out, final ArrayList<MemberValuePairWrapper> pairs)
            throws Exception;
    public void convertExpressions(StringBuilder out, ArrayList<AbstractExpressionWrapper> expressions) throws Exception;
    public void convertLevels(final StringBuilder out, final ArrayList<ArrayCreationLevelWrapper> levels) throws Exception;
    public void convertMembers(StringBuilder out, ArrayList<AbstractBodyDeclarationWrapper> members) throws Exception;
    public void convertEnumEntries(StringBuilder out, ArrayList<EnumConstantDeclarationWrapper> enumEntries) throws Exception;
    public void convertAnnotations(final StringBuilder out, final ArrayList<AbstractAnnotationExprWrapper> annotations) throws Exception;
    public void convertThrownExceptions(final StringBuilder out, final ArrayList<AbstractReferenceTypeWrapper> thrownExceptions) throws Exception;
    public void convertTypeArguments(final StringBuilder out, final ArrayList<AbstractTypeWrapper> typeArguments) throws Exception;
    public void convertTypes(final StringBuilder out, final ArrayList<ClassOrInterfaceTypeWrapper> types) throws Exception;
    public void convertTypeParameters(final StringBuilder out, final ArrayList<TypeParameterWrapper> typeParameters) throws Exception;
    public void convertArguments(StringBuilder out, ArrayList<AbstractExpressionWrapper> arguments) throws Exception;
    public void convertParameters(StringBuilder out, ArrayList<ParameterWrapper> parameters) throws Exception;
    public void convertUnionElements(final StringBuilder out, final ArrayList<AbstractTypeWrapper> unionElements) throws Exception;
    public void convertIntersectionElements(final StringBuilder out, final ArrayList<AbstractTypeWrapper> intersectionElements) throws Exception;

    /**
     * formatCompilationUnit takes a whole CompilationUnitWrapper, the widest node accepted here;
     * the package, import, comment and body-declaration methods below take smaller nodes.
     */
    public void formatCompilationUnit(StringBuilder out, CompilationUnitWrapper n) throws Exception;
    public void formatPackageDeclaration(final StringBuilder out, final PackageDeclarationWrapper n) throws Exception;
    public void formatImportLine(StringBuilder out, ImportLine n) throws Exception;
    public void formatImportDeclaration(final StringBuilder out, final ImportDeclarationWrapper n) throws Exception;
    public void formatBodyDeclaration(final StringBuilder out, final AbstractBodyDeclarationWrapper n) throws Exception;
    public void formatStatement(final StringBuilder out, final AbstractStmtWrapper n) throws Exception;
    /**
     * formatVariableDeclarator receives a Modifiers value separately from the declarator, so the
     * caller must supply the declaration's modifiers alongside each variable.
     */
    public void formatVariableDeclarator(StringBuilder out, Modifiers modifiers, VariableDeclaratorWrapper n)
            throws Exception;
    public void formatMemberValuePair(StringBuilder out, MemberValuePairWrapper n) throws Exception;
    public void formatType(StringBuilder out, AbstractTypeWrapper n) throws Exception;
    public void formatExpression(StringBuilder out, AbstractExpressionWrapper n) throws Exception;
    public void formatComment(StringBuilder out, CommentWrapper n) throws Exception;
    public void formatParameter(StringBuilder out, ParameterWrapper n) throws Exception;
}
