/*
 * Turns a tree of wrapped Java syntax nodes back into source text by appending to a caller's
 * StringBuilder. formatCompilationUnit walks a file top-down: comment, package, collected import
 * lines, source imports, then type declarations. formatBodyDeclaration, formatStatement,
 * formatType and formatExpression test each node's kind and pass it to one of four sub-formatters
 * that a subclass creates. The convert helpers write lists, scopes and modifiers with their
 * separators. Layout comes from startLine, which writes a newline and then the indent, so each
 * line is ended by the start of the next line. Extra import lines build up in a list until
 * clearImportLines empties it, and the next formatCompilationUnit call sorts and writes them.
 */
package com.taldevia.codetranslator.formatter;

import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.arraylevel.ArrayCreationLevelWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.AbstractBodyDeclarationWrapper;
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
import com.taldevia.codetranslator.model.comment.CommentWrapper;
import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.model.expression.AbstractExpressionWrapper;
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
import com.taldevia.codetranslator.model.expression.NameExprWrapper;
import com.taldevia.codetranslator.model.expression.ObjectCreationExprWrapper;
import com.taldevia.codetranslator.model.expression.SuperExprWrapper;
import com.taldevia.codetranslator.model.expression.ThisExprWrapper;
import com.taldevia.codetranslator.model.expression.UnaryExprWrapper;
import com.taldevia.codetranslator.model.expression.VariableDeclarationExprWrapper;
import com.taldevia.codetranslator.model.expression.annotation.AbstractAnnotationExprWrapper;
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
import com.taldevia.codetranslator.model.packagedeclaration.PackageDeclarationWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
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
import com.taldevia.codetranslator.model.statement.ReturnStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchEntryStmtWrapper;
import com.taldevia.codetranslator.model.statement.SwitchStmtWrapper;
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
import com.taldevia.codetranslator.model.type.referencetype.AbstractReferenceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ArrayTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.ClassOrInterfaceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.codetranslator.model.variable.VariableDeclaratorWrapper;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.codetranslator.translator.dart.DartTranslator;
import com.taldevia.codetranslator.translator.java.JavaTranslator;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base for target-language formatters. A subclass supplies the four sub-formatters and may
 * override the small layout hooks (indent, startLine, endLine, space, getImportSeparator), and
 * every method here that writes output goes through those hooks.
 */
public abstract class AbstractFormatter implements IFormatter
{

    /**
     * Held only so getSkin can return it; nothing in this class reads it otherwise.
     */
    private final SKIN skin;
    /**
     * The four sub-formatters are built once, in the constructor, and the same instances are
     * returned on every getter call and used by every dispatch method below.
     */
    private final ITypeFormatter typeFormatter;
    private final IExpressionFormatter expressionFormatter;
    private final IStatementFormatter statementFormatter;
    private final IBodyDeclarationFormatter bodyDeclarationFormatter;
    /**
     * Mutable state shared across calls: addImportLine appends, clearImportLines empties, and
     * formatCompilationUnit sorts it in place and writes every entry. Duplicates are kept, so
     * adding the same path and name twice writes the import twice.
     */
    private final List<ImportLine> importLines = new ArrayList<ImportLine>();

    /**
     * The skin is stored before the factories run, so a factory that calls getSkin sees it. The
     * factories run during this constructor, before the subclass's own field initializers and
     * constructor body, so they must not rely on fields the subclass declares.
     */
    protected AbstractFormatter(final SKIN aSkin)
    {
        skin = aSkin;
        // Order matters only if one factory reads another's result through a getter: a later
        // factory can see an earlier one's formatter, but an earlier factory would get null from
        // the getter of a formatter not yet created.
        typeFormatter = createTypeFormatter();
        expressionFormatter = createExpressionFormatter();
        statementFormatter = createStatementFormatter();
        bodyDeclarationFormatter = createBodyDeclarationFormatter();
    }

    @Override
    public SKIN getSkin()
    {
        return skin;
    }

    /**
     * Each create method is called exactly once, from the constructor, and its result is kept in a
     * final field for the life of the formatter.
     */
    protected abstract ITypeFormatter createTypeFormatter();

    protected abstract IExpressionFormatter createExpressionFormatter();

    protected abstract IStatementFormatter createStatementFormatter();

    protected abstract IBodyDeclarationFormatter createBodyDeclarationFormatter();

    @Override
    public char getImportSeparator()
    {
        // Joins an import line's path and name in formatImportLine. A subclass can override it for
        // a target whose import paths use another separator.
        return '.';
    }

    @Override
    public void clearImportLines()
    {
        // Must run between files if each file's output should hold only its own extra imports;
        // otherwise lines added for an earlier file are written again with the next one.
        importLines.clear();
    }

    @Override
    public void processBefore(final String aDirectoryPath,
                              final String aFilePath)
    {
        // no-op by default; subclasses may override
    }

    @Override
    public void addImportLine(final String aPath,
                              final String aName)
    {
        // The line is not written here; it is only stored, then sorted and written by the next
        // formatCompilationUnit call.
        importLines.add(new ImportLine(aPath, aName));
    }

    @Override
    public ITypeFormatter getTypeFormatter()
    {
        // Returns the instance built by createTypeFormatter in the constructor; formatType sends
        // each type node to it.
        return typeFormatter;
    }

    @Override
    public IExpressionFormatter getExpressionFormatter()
    {
        return expressionFormatter;
    }

    @Override
    public IStatementFormatter getStatementFormatter()
    {
        return statementFormatter;
    }

    @Override
    public IBodyDeclarationFormatter getBodyDeclarationFormatter()
    {
        return bodyDeclarationFormatter;
    }

    public void throwUnhandledNode(final NodeWrapper aNode) throws Exception
    {
        // The message names the class of the underlying parser node, then the node's own string
        // form on a tabbed new line, so the offending source can be found in the output. Each
        // dispatch method falls back to this when no kind test matches.
        throw new Exception("Unhandled node(" + aNode.getNode().getClass()
                                                     .getName() + "):\n\t" + aNode.getNode());
    }

    @Override
    public void indent(final StringBuilder buffer,
                       final int level)
    {
        // Two spaces per level; a level of zero or less writes nothing because the loop does not
        // run. For example, level 3 gives six spaces, and the getLevel() - 2 values used below
        // give no indent for levels 0 to 2.
        for (int i = 0; i < level; i++)
        {
            buffer.append("  ");
        }
    }

    @Override
    public void startLine(final StringBuilder buffer)
    {
        // Output starts each line with a newline instead of ending it with one, so a buffer's text
        // begins with a newline and its last line has none.
        buffer.append("\n");
    }

    @Override
    public void startLine(final StringBuilder buffer,
                          final int level)
    {
        // Newline first, then the indent, so the indent lands at the start of the new line.
        startLine(buffer);
        indent(buffer, level);
    }

    @Override
    public void endLine(final StringBuilder buffer)
    {
        // Writes only the statement terminator with no newline; the following startLine supplies
        // the line break.
        buffer.append(";");
    }

    @Override
    public void space(final StringBuilder buffer)
    {
        buffer.append(" ");
    }

    @Override
    public void convertScope(final StringBuilder buffer,
                             final AbstractExpressionWrapper aScope) throws Exception
    {
        // A null scope writes nothing, so the member that follows is written unqualified;
        // otherwise the scope and a dot are written, e.g. a scope expression "this" before a field
        // gives "this.".
        if (aScope != null)
        {
            formatExpression(buffer, aScope);
            buffer.append(".");
        }
    }

    @Override
    public void convertScope(final StringBuilder buffer,
                             final AbstractTypeWrapper aScope) throws Exception
    {
        // Same rule as the expression form, but the scope is a type, e.g. an outer type "Map"
        // before "Entry" gives "Map.Entry".
        if (aScope != null)
        {
            formatType(buffer, aScope);
            buffer.append(".");
        }
    }

    @Override
    public void convertModifiers(final StringBuilder buffer,
                                 final IModifierContainer aModifierContainer)
    {
        // Reads through getModifiers() twice with no null check, so the container and its
        // Modifiers object must both be non-null.
        convertModifiers(buffer, aModifierContainer.getModifiers()
                                                   .getModifiers());
    }

    @Override
    public void convertModifiers(final StringBuilder buffer,
                                 final ArrayList<String> aParameterList)
    {
        // Modifiers are joined by single spaces with no trailing space, e.g. ["public", "static"]
        // gives "public static"; callers add the space before the next token. Nothing is written
        // unless Util.isEmptyOrNullCollection returns false.
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final String aModifier = aParameterList.get(i);
                buffer.append(aModifier);
                if (i < aParameterList.size() - 1)
                {
                    space(buffer);
                }
            }
        }
    }

    @Override
    public void convertPairs(final StringBuilder buffer,
                             final ArrayList<MemberValuePairWrapper> aParameterList) throws Exception
    {
        // The parentheses are written only when there are pairs, so an empty or null list writes
        // nothing rather than "()". With pairs a=1 and b=2, formatMemberValuePair makes this "(a =
        // 1, b = 2)".
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            buffer.append("(");
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final MemberValuePairWrapper aWrapper = aParameterList.get(i);
                formatMemberValuePair(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
            buffer.append(")");
        }
    }

    @Override
    public void convertExpressions(final StringBuilder buffer,
                                   final ArrayList<AbstractExpressionWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            // Comma-and-space between items, none after the last; each item goes through
            // formatExpression, so its comment, if any, is written first.
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractExpressionWrapper aWrapper = aParameterList.get(i);
                formatExpression(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
        }
    }

    @Override
    public void convertLevels(final StringBuilder buffer,
                              final ArrayList<ArrayCreationLevelWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final ArrayCreationLevelWrapper aWrapper = aParameterList.get(i);
                // Each level gets its own brackets, with the size expression only when the level
                // has one, and levels are split by a single space: a size of 3 followed by an open
                // level gives "[3] []".
                buffer.append("[");
                if (aWrapper.hasDimension())
                {
                    formatExpression(buffer, aWrapper.getDimension());
                }
                buffer.append("]");
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(" ");
                }
            }
        }
    }

    @Override
    public void convertMembers(final StringBuilder buffer,
                               final ArrayList<AbstractBodyDeclarationWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            // Members are separated by a bare newline with no indent, and no newline follows the
            // last one. Since each member's own output starts with startLine, this puts a blank
            // line between consecutive members.
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractBodyDeclarationWrapper aWrapper = aParameterList.get(i);
                formatBodyDeclaration(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append("\n");
                }
            }
        }
    }

    @Override
    public void convertEnumEntries(final StringBuilder buffer,
                                   final ArrayList<EnumConstantDeclarationWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final EnumConstantDeclarationWrapper aWrapper = aParameterList.get(i);
                // Calls the body-declaration formatter directly instead of formatBodyDeclaration,
                // so the comment step and kind test in formatBodyDeclaration do not run for these
                // entries.
                getBodyDeclarationFormatter().formatEnumConstantDeclaration(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    // A comma follows every entry but the last, which gets a semicolon, e.g.
                    // entries A, B, C give "A,B,C;" plus whatever the constant formatter writes
                    // around each name. An empty or null list writes nothing, not even the
                    // semicolon.
                    buffer.append(",");
                }
                else
                {
                    buffer.append(";");
                }
            }
        }
    }

    @Override
    public void convertAnnotations(final StringBuilder buffer,
                                   final ArrayList<AbstractAnnotationExprWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractAnnotationExprWrapper aWrapper = aParameterList.get(i);
                // Annotations are appended back to back with no separator here; any spacing
                // between them comes from the annotation formatters or the caller.
                formatExpression(buffer, aWrapper);
            }
        }
    }

    @Override
    public void convertThrownExceptions(final StringBuilder buffer,
                                        final ArrayList<AbstractReferenceTypeWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            // The leading space separates the clause from the parameter list's closing
            // parenthesis, e.g. " throws IOException, SQLException"; an empty or null list writes
            // nothing at all, not even the space.
            space(buffer);
            buffer.append("throws");
            space(buffer);
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractReferenceTypeWrapper aWrapper = aParameterList.get(i);
                formatType(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
        }
    }

    @Override
    public void convertTypeArguments(final StringBuilder buffer,
                                     final ArrayList<AbstractTypeWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            // Types are wrapped in angle brackets with a trailing space after the closing bracket,
            // e.g. String and Integer give "<String, Integer> "; an empty or null list writes
            // nothing.
            buffer.append("<");
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractTypeWrapper aWrapper = aParameterList.get(i);
                formatType(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
            buffer.append("> ");
        }
    }

    @Override
    public void convertTypes(final StringBuilder buffer,
                             final ArrayList<ClassOrInterfaceTypeWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            // Comma-separated with no brackets or keyword, so the caller writes any "extends" or
            // "implements" word before calling this.
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final ClassOrInterfaceTypeWrapper aWrapper = aParameterList.get(i);
                formatType(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
        }
    }

    @Override
    public void convertTypeParameters(final StringBuilder buffer,
                                      final ArrayList<TypeParameterWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            // Same layout as convertTypeArguments, trailing space included, e.g. T and U give "<T,
            // U> ".
            buffer.append("<");
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final TypeParameterWrapper aWrapper = aParameterList.get(i);
                formatType(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
            buffer.append("> ");
        }
    }

    @Override
    public void convertArguments(final StringBuilder buffer,
                                 final ArrayList<AbstractExpressionWrapper> aParameterList) throws Exception
    {
        // Unlike convertPairs, the parentheses are always written, so a call with no arguments
        // still gets "()".
        buffer.append("(");
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            convertExpressions(buffer, aParameterList);
        }
        buffer.append(")");
    }

    @Override
    public void convertParameters(final StringBuilder buffer,
                                  final ArrayList<ParameterWrapper> aParameterList) throws Exception
    {
        // The parentheses are always written, so a method with no parameters gets "()"; with
        // parameters they are comma-separated, e.g. "(int a, String b)".
        buffer.append("(");
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final ParameterWrapper aWrapper = aParameterList.get(i);
                formatParameter(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    buffer.append(", ");
                }
            }
        }
        buffer.append(")");
    }

    @Override
    public void convertUnionElements(final StringBuilder buffer,
                                     final ArrayList<AbstractTypeWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractTypeWrapper aWrapper = aParameterList.get(i);
                formatType(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    // Elements are joined by " | ", e.g. "IOException | SQLException" for a
                    // multi-catch type.
                    buffer.append(" | ");
                }
            }
        }
    }

    @Override
    public void convertIntersectionElements(final StringBuilder buffer,
                                            final ArrayList<AbstractTypeWrapper> aParameterList) throws Exception
    {
        if (!Util.isEmptyOrNullCollection(aParameterList))
        {
            for (int i = 0; i < aParameterList.size(); i++)
            {
                final AbstractTypeWrapper aWrapper = aParameterList.get(i);
                formatType(buffer, aWrapper);
                if (i < aParameterList.size() - 1)
                {
                    // Elements are joined by " & ", e.g. "Runnable & Serializable".
                    buffer.append(" & ");
                }
            }
        }
    }

    @Override
    public void formatCompilationUnit(final StringBuilder buffer,
                                      final CompilationUnitWrapper aNode) throws Exception
    {
        // The output order is fixed: file comment, package, collected import lines, source
        // imports, then types. Each of the middle three groups is followed by startLine, and the
        // next group starts with startLine, so a blank line separates them, e.g. "\npackage
        // a.b;\n\nimport x.Y;".
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        if (aNode.hasPackage())
        {
            formatPackageDeclaration(buffer, aNode.getPackage());
            startLine(buffer);
        }

        if (!Util.isEmptyOrNullCollection(importLines))
        {
            // Sorts the shared list in place, first by path and then by name, using
            // String.compareTo, so the order is by char code and case matters: uppercase letters
            // sort before lowercase.
            Collections.sort(importLines, new Comparator<ImportLine>()
            {

                @Override
                public int compare(final ImportLine o1,
                                   final ImportLine o2)
                {
                    // Path decides first; the name is compared only when paths are equal. For
                    // example, ("a.b", "Z") sorts before ("a.c", "A"), and ("a.b", "A") before
                    // ("a.b", "Z").
                    int result = 0;
                    if (result == 0)
                    {
                        result = o1.getPath().compareTo(o2.getPath());
                        if (result == 0)
                        {
                            result = o1.getName().compareTo(o2.getName());
                        }
                    }
                    return result;
                }
            });

            for (final ImportLine anImportLine : importLines)
            {
                formatImportLine(buffer, anImportLine);
            }
            // Written only when there were extra import lines, so a file without them gets no
            // extra blank line.
            startLine(buffer);
        }

        if (aNode.hasImports())
        {
            final ArrayList<ImportDeclarationWrapper> anImports = aNode.getImports();
            // Sorts the list returned by getImports in place, by full name only, so for two
            // imports with the same name the static flag and the asterisk do not affect their
            // order.
            Collections.sort(anImports, new Comparator<ImportDeclarationWrapper>()
            {

                @Override
                public int compare(final ImportDeclarationWrapper o1,
                                   final ImportDeclarationWrapper o2)
                {
                    return o1.getFullName()
                             .compareTo(o2.getFullName());
                }
            });
            for (final ImportDeclarationWrapper anImportDeclaration : anImports)
            {
                formatImportDeclaration(buffer, anImportDeclaration);
            }
            startLine(buffer);
        }
        if (aNode.hasTypes())
        {
            // Type declarations are written one after another with no separator added here; each
            // starts on a new line through its own comment or declaration output.
            for (final AbstractTypeDeclarationWrapper aTypeDeclaration : aNode.getTypes())
            {
                formatBodyDeclaration(buffer, aTypeDeclaration);
            }
        }
    }

    @Override
    public void formatPackageDeclaration(final StringBuilder buffer,
                                         final PackageDeclarationWrapper aNode) throws Exception
    {
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        // The package line has no indent level, and endLine adds only the semicolon, so the line
        // reads "package a.b;" with its break coming from the caller's next startLine.
        startLine(buffer);
        buffer.append("package ");
        buffer.append(aNode.getFullName());
        endLine(buffer);
    }

    @Override
    public void formatImportLine(final StringBuilder buffer,
                                 final ImportLine aNode) throws Exception
    {
        startLine(buffer);
        buffer.append("import ");
        // Path, separator and name are joined into one string, e.g. path "java.util" and name
        // "List" give "import java.util.List;" with the default dot separator.
        buffer.append(aNode.getPath() + getImportSeparator() + aNode.getName());
        endLine(buffer);
    }

    @Override
    public void formatImportDeclaration(final StringBuilder buffer,
                                        final ImportDeclarationWrapper aNode) throws Exception
    {
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        startLine(buffer);
        buffer.append("import ");
        // The static flag comes from the underlying parser node, not the wrapper; with it and the
        // asterisk set, a full name "a.B" gives "import static a.B.*;".
        if (aNode.getImportDeclaration().isStatic())
        {
            buffer.append("static ");
        }
        buffer.append(aNode.getFullName());
        if (aNode.isAsterix())
        {
            buffer.append(".*");
        }
        endLine(buffer);
    }

    @Override
    public void formatBodyDeclaration(final StringBuilder buffer,
                                      final AbstractBodyDeclarationWrapper aNode) throws Exception
    {
        // Comments go through formatComment, not formatInlineComment, so the declaration formatter
        // must begin with startLine for its text to land after a line comment and not inside it.
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        // The first kind test that returns true decides the branch, and the cast that follows
        // assumes that test is true only for the matching wrapper class; otherwise the cast throws
        // ClassCastException. A node that passes no test reaches throwUnhandledNode.
        if (aNode.isClassOrInterface())
        {
            getBodyDeclarationFormatter().formatClassOrInterfaceDeclaration(buffer, (ClassOrInterfaceDeclarationWrapper) aNode);
        }
        else if (aNode.isConstructor())
        {
            getBodyDeclarationFormatter().formatConstructorDeclaration(buffer, (ConstructorDeclarationWrapper) aNode);
        }
        else if (aNode.isEnum())
        {
            getBodyDeclarationFormatter().formatEnumDeclaration(buffer, (EnumDeclarationWrapper) aNode);
        }
        else if (aNode.isEnumConstant())
        {
            getBodyDeclarationFormatter().formatEnumConstantDeclaration(buffer, (EnumConstantDeclarationWrapper) aNode);
        }
        else if (aNode.isField())
        {
            getBodyDeclarationFormatter().formatFieldDeclaration(buffer, (FieldDeclarationWrapper) aNode);
        }
        else if (aNode.isMethod())
        {
            getBodyDeclarationFormatter().formatMethodDeclaration(buffer, (MethodDeclarationWrapper) aNode);
        }
        else if (aNode.isAnnotation())
        {
            getBodyDeclarationFormatter().formatAnnotationDeclaration(buffer, (AnnotationDeclarationWrapper) aNode);
        }
        else if (aNode.isAnnotationMember())
        {
            getBodyDeclarationFormatter().formatAnnotationMemberDeclaration(buffer, (AnnotationMemberDeclarationWrapper) aNode);
        }
        else if (aNode.isInitializer())
        {
            getBodyDeclarationFormatter().formatInitializerDeclaration(buffer, (InitializerDeclarationWrapper) aNode);
        }
        else
        {
            throwUnhandledNode(aNode);
        }
    }

    @Override
    public void formatStatement(final StringBuilder buffer,
                                final AbstractStmtWrapper aNode) throws Exception
    {
        // Same pattern as formatBodyDeclaration: the statement's comment is written first, then
        // the first matching kind test picks the statement formatter method and the cast that goes
        // with it.
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        if (aNode.isBlock())
        {
            getStatementFormatter().formatStatementBlock(buffer, (BlockStmtWrapper) aNode);
        }
        else if (aNode.isBreak())
        {
            getStatementFormatter().formatStatementBreak(buffer, (BreakStmtWrapper) aNode);
        }
        else if (aNode.isExplicitConstructorInvocation())
        {
            getStatementFormatter().formatStatementExplicitConstructorInvocation(buffer, (ExplicitConstructorInvocationStmtWrapper) aNode);
        }
        else if (aNode.isExpression())
        {
            getStatementFormatter().formatStatementExpression(buffer, (ExpressionStmtWrapper) aNode);
        }
        else if (aNode.isFor())
        {
            getStatementFormatter().formatStatementFor(buffer, (ForStmtWrapper) aNode);
        }
        else if (aNode.isForeach())
        {
            getStatementFormatter().formatStatementForeach(buffer, (ForeachStmtWrapper) aNode);
        }
        else if (aNode.isIf())
        {
            getStatementFormatter().formatStatementIf(buffer, (IfStmtWrapper) aNode);
        }
        else if (aNode.isReturn())
        {
            getStatementFormatter().formatStatementReturn(buffer, (ReturnStmtWrapper) aNode);
        }
        else if (aNode.isThrow())
        {
            getStatementFormatter().formatStatementThrow(buffer, (ThrowStmtWrapper) aNode);
        }
        else if (aNode.isTry())
        {
            getStatementFormatter().formatStatementTry(buffer, (TryStmtWrapper) aNode);
        }
        else if (aNode.isSwitch())
        {
            getStatementFormatter().formatStatementSwitch(buffer, (SwitchStmtWrapper) aNode);
        }
        else if (aNode.isSwitchEntry())
        {
            getStatementFormatter().formatStatementSwitchEntry(buffer, (SwitchEntryStmtWrapper) aNode);
        }
        else if (aNode.isWhile())
        {
            getStatementFormatter().formatStatementWhile(buffer, (WhileStmtWrapper) aNode);
        }
        else if (aNode.isDo())
        {
            getStatementFormatter().formatStatementDo(buffer, (DoStmtWrapper) aNode);
        }
        else if (aNode.isEmpty())
        {
            getStatementFormatter().formatStatementEmpty(buffer, (EmptyStmtWrapper) aNode);
        }
        else if (aNode.isLabeled())
        {
            getStatementFormatter().formatStatementLabeled(buffer, (LabeledStmtWrapper) aNode);
        }
        else if (aNode.isContinue())
        {
            getStatementFormatter().formatStatementContinue(buffer, (ContinueStmtWrapper) aNode);
        }
        else
        {
            throwUnhandledNode(aNode);
        }
    }

    @Override
    public void formatVariableDeclarator(final StringBuilder buffer,
                                         final Modifiers aModifiers,
                                         final VariableDeclaratorWrapper aNode) throws Exception
    {
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        // Indents two levels less than the node's level, matching formatComment. For example,
        // level 4 with modifier private, type int, name x and initializer 5 gives "\n    private
        // int x = 5;".
        startLine(buffer, aNode.getLevel() - 2);
        if (aModifiers.hasModifiers())
        {
            // The modifiers come from the separate Modifiers argument, not from the declarator, so
            // one declaration's modifiers can be written on each of its declarators.
            convertModifiers(buffer, aModifiers.getModifiers());
            space(buffer);
        }

        formatType(buffer, aNode.getType());
        space(buffer);
        buffer.append(aNode.getName()
                           .getIdentifier());
        if (aNode.hasInitializer())
        {
            space(buffer);
            buffer.append("=");
            space(buffer);
            formatExpression(buffer, aNode.getInitializer());
        }
        // Appends the semicolon directly instead of calling endLine, so a subclass that overrides
        // endLine does not change this terminator.
        buffer.append(";");
    }

    @Override
    public void formatMemberValuePair(final StringBuilder buffer,
                                      final MemberValuePairWrapper aNode) throws Exception
    {
        // Writes "name = value", e.g. "value = 3"; convertPairs adds the commas and parentheses
        // around a list of these.
        buffer.append(aNode.getName()
                           .getIdentifier());
        space(buffer);
        buffer.append("=");
        space(buffer);
        formatExpression(buffer, aNode.getValue());
    }

    @Override
    public String getTypeName(final AbstractTypeWrapper aNode) throws Exception
    {
        // Formats into a fresh buffer and returns its text, so the result includes anything
        // formatType writes first, such as the type's comment and, for a line comment, a newline
        // and indent.
        final StringBuilder buffer = new StringBuilder();
        formatType(buffer, aNode);
        return buffer.toString();
    }

    @Override
    public void formatType(final StringBuilder buffer,
                           final AbstractTypeWrapper aNode) throws Exception
    {
        if (aNode.hasComment())
        {
            // Types and expressions can sit inside a line, so their comments go through
            // formatInlineComment, which breaks the line after a line comment.
            formatInlineComment(buffer, aNode.getComment());
        }
        if (aNode.isClassOrInterfaceType())
        {
            getTypeFormatter().formatClassOrInterfaceType(buffer, (ClassOrInterfaceTypeWrapper) aNode);
        }
        else if (aNode.isPrimitiveType())
        {
            getTypeFormatter().formatPrimitiveType(buffer, (PrimitiveTypeWrapper) aNode);
        }
        else if (aNode.isTypeParameter())
        {
            getTypeFormatter().formatTypeParameter(buffer, (TypeParameterWrapper) aNode);
        }
        else if (aNode.isArrayType())
        {
            getTypeFormatter().formatArrayType(buffer, (ArrayTypeWrapper) aNode);
        }
        else if (aNode.isVoidType())
        {
            getTypeFormatter().formatVoidType(buffer, (VoidTypeWrapper) aNode);
        }
        else if (aNode.isWildcardType())
        {
            getTypeFormatter().formatWildcardType(buffer, (WildcardTypeWrapper) aNode);
        }
        else if (aNode.isUnionType())
        {
            getTypeFormatter().formatUnionType(buffer, (UnionTypeWrapper) aNode);
        }
        else if (aNode.isIntersectionType())
        {
            getTypeFormatter().formatIntersectionType(buffer, (IntersectionTypeWrapper) aNode);
        }
        else if (aNode.isUnknownType())
        {
            getTypeFormatter().formatUnknownType(buffer, (UnknownTypeWrapper) aNode);
        }
        else
        {
            throwUnhandledNode(aNode);
        }
    }

    @Override
    public void formatExpression(final StringBuilder buffer,
                                 final AbstractExpressionWrapper aNode) throws Exception
    {
        if (aNode.hasComment())
        {
            formatInlineComment(buffer, aNode.getComment());
        }
        // Kind tests run in this fixed order and the first match wins, so a node must pass only
        // the test that matches its wrapper class or the cast fails. Annotations are expressions
        // too and are dispatched here, which is how convertAnnotations writes them.
        if (aNode.isAssign())
        {
            getExpressionFormatter().formatExpressionAssign(buffer, (AssignExprWrapper) aNode);
        }
        else if (aNode.isFieldAccess())
        {
            getExpressionFormatter().formatExpressionFieldAccess(buffer, (FieldAccessExprWrapper) aNode);
        }
        else if (aNode.isMethodCall())
        {
            getExpressionFormatter().formatExpressionMethodCall(buffer, (MethodCallExprWrapper) aNode);
        }
        else if (aNode.isThis())
        {
            getExpressionFormatter().formatExpressionThis(buffer, (ThisExprWrapper) aNode);
        }
        else if (aNode.isClass())
        {
            getExpressionFormatter().formatExpressionClass(buffer, (ClassExprWrapper) aNode);
        }
        else if (aNode.isName())
        {
            getExpressionFormatter().formatExpressionName(buffer, (NameExprWrapper) aNode);
        }
        else if (aNode.isBinary())
        {
            getExpressionFormatter().formatExpressionBinary(buffer, (BinaryExprWrapper) aNode);
        }
        else if (aNode.isBooleanLiteral())
        {
            getExpressionFormatter().formatExpressionBooleanLiteral(buffer, (BooleanLiteralExprWrapper) aNode);
        }
        else if (aNode.isDoubleLiteral())
        {
            getExpressionFormatter().formatExpressionDoubleLiteral(buffer, (DoubleLiteralExprWrapper) aNode);
        }
        else if (aNode.isIntegerLiteral())
        {
            getExpressionFormatter().formatExpressionIntegerLiteral(buffer, (IntegerLiteralExprWrapper) aNode);
        }
        else if (aNode.isLongLiteral())
        {
            getExpressionFormatter().formatExpressionLongLiteral(buffer, (LongLiteralExprWrapper) aNode);
        }
        else if (aNode.isCharLiteral())
        {
            getExpressionFormatter().formatExpressionCharLiteral(buffer, (CharLiteralExprWrapper) aNode);
        }
        else if (aNode.isStringLiteral())
        {
            getExpressionFormatter().formatExpressionStringLiteral(buffer, (StringLiteralExprWrapper) aNode);
        }
        else if (aNode.isNullLiteral())
        {
            getExpressionFormatter().formatExpressionNullLiteral(buffer, (NullLiteralExprWrapper) aNode);
        }
        else if (aNode.isUnary())
        {
            getExpressionFormatter().formatExpressionUnary(buffer, (UnaryExprWrapper) aNode);
        }
        else if (aNode.isCast())
        {
            getExpressionFormatter().formatExpressionCast(buffer, (CastExprWrapper) aNode);
        }
        else if (aNode.isObjectCreation())
        {
            getExpressionFormatter().formatExpressionObjectCreation(buffer, (ObjectCreationExprWrapper) aNode);
        }
        else if (aNode.isArrayCreation())
        {
            getExpressionFormatter().formatExpressionArrayCreation(buffer, (ArrayCreationExprWrapper) aNode);
        }
        else if (aNode.isArrayInitializer())
        {
            getExpressionFormatter().formatExpressionArrayInitializer(buffer, (ArrayInitializerExprWrapper) aNode);
        }
        else if (aNode.isArrayAccess())
        {
            getExpressionFormatter().formatExpressionArrayAccess(buffer, (ArrayAccessExprWrapper) aNode);
        }
        else if (aNode.isVariableDeclaration())
        {
            getExpressionFormatter().formatExpressionVariableDeclaration(buffer, (VariableDeclarationExprWrapper) aNode);
        }
        else if (aNode.isEnclosed())
        {
            getExpressionFormatter().formatExpressionEnclosed(buffer, (EnclosedExprWrapper) aNode);
        }
        else if (aNode.isInstanceOf())
        {
            getExpressionFormatter().formatExpressionInstanceOf(buffer, (InstanceOfExprWrapper) aNode);
        }
        else if (aNode.isMarkerAnnotation())
        {
            getExpressionFormatter().formatExpressionMarkerAnnotation(buffer, (MarkerAnnotationExprWrapper) aNode);
        }
        else if (aNode.isNormalAnnotation())
        {
            getExpressionFormatter().formatExpressionNormalAnnotation(buffer, (NormalAnnotationExprWrapper) aNode);
        }
        else if (aNode.isSingleMemberAnnotation())
        {
            getExpressionFormatter().formatExpressionSingleMemberAnnotation(buffer, (SingleMemberAnnotationExprWrapper) aNode);
        }
        else if (aNode.isConditional())
        {
            getExpressionFormatter().formatExpressionConditional(buffer, (ConditionalExprWrapper) aNode);
        }
        else if (aNode.isSuper())
        {
            getExpressionFormatter().formatExpressionSuper(buffer, (SuperExprWrapper) aNode);
        }
        else if (aNode.isLambda())
        {
            getExpressionFormatter().formatExpressionLambda(buffer, (LambdaExprWrapper) aNode);
        }
        else
        {
            throwUnhandledNode(aNode);
        }
    }

    /**
     * Writes the comment of a type or an expression, which may stand inside a line; a line comment
     * runs to the end of its line, so the node itself starts on a new one.
     */
    private void formatInlineComment(final StringBuilder buffer,
                                     final CommentWrapper aNode) throws Exception
    {
        formatComment(buffer, aNode);
        if (aNode.isLineComment())
        {
            // The new line uses the comment's own indent, so the type or expression that follows
            // lines up under the comment.
            startLine(buffer, aNode.getLevel() - 2);
        }
    }

    @Override
    public void formatComment(final StringBuilder buffer,
                              final CommentWrapper aNode) throws Exception
    {
        if (aNode.isBlockComment())
        {
            startLine(buffer, aNode.getLevel() - 2);
            buffer.append("/*");
            buffer.append(aNode.getContent());
            buffer.append("*/");
        }
        else if (aNode.isJavadocComment())
        {
            startLine(buffer, aNode.getLevel() - 2);
            buffer.append("/**");
            // Each content line is trimmed and written on its own line at the comment's indent,
            // and lines that come out empty are dropped. For example, content "\n * Foo\n * \n"
            // gives lines "* Foo" and "*", because the trimmed "*" is not empty.
            final String[] aLines = aNode.getContent()
                                         .split("\n");
            for (String aLine : aLines)
            {
                aLine = aLine.trim();
                if (!Util.isEmptyOrNullString(aLine))
                {
                    startLine(buffer, aNode.getLevel() - 2);
                    buffer.append(aLine);
                }
            }
            // The closing marker always goes on its own line, even when the content had no
            // non-blank lines.
            startLine(buffer, aNode.getLevel() - 2);
            buffer.append("*/");
        }
        else if (aNode.isLineComment())
        {
            // A line comment ends without a newline; the next startLine call supplies it, so
            // callers must begin the following output with startLine, as formatInlineComment
            // does, or the code lands inside the comment.
            startLine(buffer, aNode.getLevel() - 2);
            buffer.append("//");
            buffer.append(aNode.getContent());
        }
        else
        {
            // Reached only for a comment that passes none of the three kind tests.
            throwUnhandledNode(aNode);
        }
    }

    @Override
    public void formatParameter(final StringBuilder buffer,
                                final ParameterWrapper aNode) throws Exception
    {
        if (aNode.hasComment())
        {
            formatComment(buffer, aNode.getComment());
        }
        // Annotations, modifiers, type and name are written in that order with single spaces
        // between them, e.g. "@NonNull final String name".
        if (aNode.hasAnnotations())
        {
            convertAnnotations(buffer, aNode.getAnnotations());
            space(buffer);
        }
        if (aNode.getModifiers()
                 .hasModifiers())
        {
            convertModifiers(buffer, aNode);
            space(buffer);
        }
        formatType(buffer, aNode.getType());
        // For varargs the dots go right after the type and before the space, e.g. "String...
        // args".
        if (aNode.isVarArgs())
        {
            buffer.append("...");
        }
        buffer.append(" ");
        buffer.append(aNode.getName()
                           .getIdentifier());
    }

    // test
    public static void main(final String[] args) throws Exception
    {
        // Runs both translators over the same sample source directory, writing the Java output to
        // one directory and the Dart output to another; the paths use backslash separators and go
        // through FileUtil.getCanonicalPath first.
        final JavaTranslator aJavaTranslator = new JavaTranslator();
        aJavaTranslator.convertDirectory(FileUtil.getCanonicalPath("src\\main\\exempleSource"), FileUtil.getCanonicalPath("src\\main\\exempleTarget"));

        final DartTranslator aDartTranslator = new DartTranslator("test");
        aDartTranslator.convertDirectory(FileUtil.getCanonicalPath("src\\main\\exempleSource"), FileUtil.getCanonicalPath("src\\main\\exempleDart"));

    }
}
