/*
 * Turns expression nodes into Dart source text by overriding how the Java expression formatter
 * handles casts, array creation and initializers, instanceof, method calls and lambdas. Each
 * method appends to the caller's StringBuilder and passes nested expressions, types and argument
 * lists back to the root formatter, so the output for child nodes comes from wherever that
 * formatter dispatches them. The method-call override does most of the work. It resolves the
 * receiver's declared type name through the node and chooses one Dart rewrite for common
 * collection, string, number and builder calls. It then emits one of three forms: the bare
 * arguments, an index access, or a named call with or without parentheses.
 */
package com.taldevia.codetranslator.formatter.dart.expression;

import com.taldevia.codetranslator.formatter.IFormatter;
import com.taldevia.codetranslator.formatter.java.expression.JavaExpressionFormatter;
import com.taldevia.codetranslator.model.expression.ArrayCreationExprWrapper;
import com.taldevia.codetranslator.model.expression.ArrayInitializerExprWrapper;
import com.taldevia.codetranslator.model.expression.CastExprWrapper;
import com.taldevia.codetranslator.model.expression.FieldAccessExprWrapper;
import com.taldevia.codetranslator.model.expression.InstanceOfExprWrapper;
import com.taldevia.codetranslator.model.expression.LambdaExprWrapper;
import com.taldevia.codetranslator.model.expression.MethodCallExprWrapper;
import com.taldevia.codetranslator.model.expression.NameExprWrapper;
import com.taldevia.codetranslator.model.type.AbstractTypeWrapper;
import com.taldevia.util.Util;

/**
 * Expression kinds not overridden here fall through to the inherited Java formatter's handling.
 */
public class DartExpressionFormatter extends JavaExpressionFormatter {
    //-----------------------------------------------------
// Constructors
//-----------------------------------------------------

    /**
     * Create a Dart code.
     *
     * @param aRootFormatter IFormatter type
     */
    public DartExpressionFormatter(IFormatter aRootFormatter) {
        super(aRootFormatter);
    }

    /**
     * Convert the expression for a cast.
     *
     * @param aNode a CastExpr object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatExpressionCast(StringBuilder buffer, CastExprWrapper aNode) throws Exception {
        // Java's prefix cast becomes Dart's postfix form, so (String) obj is written as obj as
        // String; the expression must go first so that the type follows the as keyword.
        getRootFormater().formatExpression(buffer, aNode.getExpression());
        getRootFormater().space(buffer);
        buffer.append("as");
        getRootFormater().space(buffer);
        getRootFormater().formatType(buffer, aNode.getType());
    }

    /**
     * Convert the expression for an array creation.
     *
     * @param aNode a ArrayCreationExpr object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatExpressionArrayCreation(StringBuilder buffer, ArrayCreationExprWrapper aNode) throws Exception {
        // Only the initializer is written; dimensions are ignored, so "new int[5]" gives the
        // empty list "[]".
        if (aNode.hasInitializer()) {
            // Only the initializer node is printed, so new int[]{1, 2} comes out as a bracketed
            // list literal and the Java type and dimensions disappear.
            getRootFormater().formatExpression(buffer, aNode.getInitializer());
        } else {
            buffer.append("[]");
        }
    }

    /**
     * Convert the expression for an array initializer.
     *
     * @param aNode a ArrayInitializerExpr object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatExpressionArrayInitializer(StringBuilder buffer, ArrayInitializerExprWrapper aNode) throws Exception {
        buffer.append("[");
        // Java's brace initializer {1, 2} becomes a Dart list literal; the separator between
        // values comes from the root formatter's convertExpressions.
        getRootFormater().convertExpressions(buffer, aNode.getValues());
        buffer.append("]");
    }

    /**
     * Convert the expression for an instanceof.
     *
     * @param aNode a InstanceOfExpr object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatExpressionInstanceOf(StringBuilder buffer, InstanceOfExprWrapper aNode) throws Exception {
        // x instanceof Foo becomes x is Foo, with the type printed through the root formatter's
        // formatType.
        getRootFormater().formatExpression(buffer, aNode.getExpression());
        getRootFormater().space(buffer);
        buffer.append("is");
        getRootFormater().space(buffer);
        getRootFormater().formatType(buffer, aNode.getType());
    }

    /**
     * Convert the expression for a method call.
     *
     * @param aNode a MethodCallExpr object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatExpressionMethodCall(StringBuilder buffer, MethodCallExprWrapper aNode) throws Exception {
        // The receiver name and its resolved type name drive the rewrite chain below. Both stay
        // null when the call has no scope or when the scope is neither a plain name nor a field
        // access. In that case only the type-independent rules, charAt and getClass, can apply.
        String aVariableName = null;
        String aTypeName = null;
        String aMethodName = aNode.getName().getIdentifier();
        // withParameters false turns a call into a getter, as in list.length; onlyParameters drops
        // the receiver and name and keeps only the arguments; asArrayAccess emits scope[args].
        boolean withParameters = true;
        boolean onlyParameters = false;
        boolean asArrayAccess = false;
        if (aNode.hasScope()) {
            if (aNode.getScope() instanceof NameExprWrapper) {
                aVariableName = ((NameExprWrapper) aNode.getScope()).getName().getIdentifier();
                // The declared type of the receiver is looked up by name on the node. When none is
                // found, the name itself is used as the type name, which is how static calls such
                // as Integer.parseInt(s) get the type name Integer.
                AbstractTypeWrapper aVariableType = aNode.getVariableType(aVariableName);
                if (aVariableType != null) {
                    aTypeName = getRootFormater().getTypeName(aVariableType);
                    // Each name-to-type pairing is printed to standard output as a side effect of
                    // formatting.
                    System.out.println(aVariableName + "-->" + aTypeName);
                } else {
                    aTypeName = aVariableName;
                    System.out.println(aVariableName + "-->" + aTypeName);
                }
            } else if (aNode.getScope() instanceof FieldAccessExprWrapper) {
                // For a field access such as this.items.size(), only the last name, items, is
                // looked up; the object before it plays no part in resolution.
                aVariableName = ((FieldAccessExprWrapper) aNode.getScope()).getName().getIdentifier();
                AbstractTypeWrapper aVariableType = aNode.getVariableType(aVariableName);
                if (aVariableType != null) {
                    aTypeName = getRootFormater().getTypeName(aVariableType);
                    System.out.println(aVariableName + "-->" + aTypeName);
                } else {
                    aTypeName = aVariableName;
                    System.out.println(aVariableName + "-->" + aTypeName);
                }
            }
        }
        // Matching is textual on the type name: either an exact raw name or a generic prefix. So
        // List<String> and ArrayList match, while LinkedList or List2 do not.
        boolean isList = aTypeName!=null && (aTypeName.equals("List") || aTypeName.startsWith("List<") || aTypeName.equals("ArrayList") || aTypeName.startsWith("ArrayList<"));
        boolean isMap = aTypeName!=null && (aTypeName.equals("Map") || aTypeName.startsWith("Map<") || aTypeName.equals("HashMap") || aTypeName.startsWith("HashMap<") || aTypeName.equals("TreeMap") || aTypeName.startsWith("TreeMap<"));
        boolean isSet = aTypeName!=null && (aTypeName.equals("Set") || aTypeName.startsWith("Set<") || aTypeName.equals("HashSet") || aTypeName.startsWith("HashSet<") || aTypeName.equals("TreeSet") || aTypeName.startsWith("TreeSet<"));
        boolean isClass = aTypeName!=null && (aTypeName.equals("Class") || aTypeName.startsWith("Class<"));
        // The first matching branch wins, so each call gets at most one rewrite; for example
        // list.size() gives list.length and list.get(i) gives list.elementAt(i).
        if (isList && aMethodName.equals("size")) {
            aMethodName = "length";
            withParameters = false;
        } else if (isList && aMethodName.equals("get")) {
            aMethodName = "elementAt";
        } else if (isList && aMethodName.equals("subList")) {
            aMethodName = "sublist";
        } else if (isMap && aMethodName.equals("size")) {
            aMethodName = "length";
            withParameters = false;
        } else if (isMap && aMethodName.equals("keySet")) {
            aMethodName = "keys";
            withParameters = false;
        } else if (isMap && aMethodName.equals("get")) {
            // map.get(k) is routed to the index-access output below and becomes map[k].
            asArrayAccess = true;
        } else if (isSet && aMethodName.equals("size")) {
            aMethodName = "length";
            withParameters = false;
        } else if (aTypeName!=null && aTypeName.equals("String") && aMethodName.equals("length")) {
            withParameters = false;
        } else if (aTypeName!=null && aTypeName.equals(aVariableName) && aMethodName.equals("values")) {
            withParameters = false;
        } else if (aMethodName.equals("charAt")) {
            asArrayAccess = true;
        } else if (aMethodName.equals("getClass")) {
            aMethodName = "runtimeType";
            withParameters = false;
        } else if (aTypeName!=null && aTypeName.equals("Integer") && aMethodName.equals("valueOf")) {
            // Integer.valueOf(x) is reduced to just x, because the receiver and method name are
            // both dropped.
            onlyParameters = true;
        } else if (aTypeName!=null && aTypeName.equals("Integer") && aMethodName.equals("parseInt")) {
            // Only the method name changes here, giving Integer.parse(s); the receiver text still
            // comes from convertScope.
            aMethodName = "parse";
        } else if (aTypeName!=null && aTypeName.equals("Double") && aMethodName.equals("parseDouble")) {
            aMethodName = "parse";
        } else if (aTypeName!=null && aTypeName.equals("StringBuilder") && aMethodName.equals("append")) {
            aMethodName = "write";
        } else if (aTypeName!=null && aTypeName.equals("StringBuilder") && aMethodName.equals("length")) {
            withParameters = false;
        } else if (aTypeName!=null && aTypeName.equals("StringBuffer") && aMethodName.equals("append")) {
            aMethodName = "write";
        } else if (aTypeName!=null && aTypeName.equals("StringBuffer") && aMethodName.equals("length")) {
            withParameters = false;
        } else if (isClass && aMethodName.equals("getName")) {
            // For a Class receiver, getName() is written as toString().
            aMethodName = "toString";
        }
        // generates Dart source code
        if (onlyParameters) {
            if (!Util.isEmptyOrNullCollection(aNode.getArguments())) {
                getRootFormater().convertExpressions(buffer, aNode.getArguments());
            }
        } else if (asArrayAccess) {
            if (aNode.hasScope()) {
                // Without a scope, for example a bare charAt(i), the output starts directly with
                // the opening bracket.
                getRootFormater().formatExpression(buffer, aNode.getScope());
            }
            buffer.append("[");
            if (!Util.isEmptyOrNullCollection(aNode.getArguments())) {
                getRootFormater().convertExpressions(buffer, aNode.getArguments());
            }
            buffer.append("]");
        } else {
            if (aNode.hasScope()) {
                getRootFormater().convertScope(buffer, aNode.getScope());
            }
            // Dart writes the type arguments after the method name.
            buffer.append(aMethodName);
            // Type arguments go after the method name, so a generic call keeps its type list
            // between the name and the parentheses.
            getRootFormater().convertTypeArguments(buffer, aNode.getTypeArguments());
            // Getter-style rewrites stop here, leaving list.length or keys with no parentheses.
            if (withParameters) {
                buffer.append("(");
                if (!Util.isEmptyOrNullCollection(aNode.getArguments())) {
                    getRootFormater().convertExpressions(buffer, aNode.getArguments());
                }
                buffer.append(")");
            }
        }
    }

    /**
     * Convert the expression for a lambda expression.
     *
     * @param aNode a LambdaExpr object.
     * @exception java.lang.Exception
     */
    @Override
    public void formatExpressionLambda(StringBuilder buffer, LambdaExprWrapper aNode) throws Exception {
        // Produces "(params)=>" followed by the expression body, or "(params)" followed by a braced
        // block on its own line, one level less indented than the lambda node, since a Dart block
        // function has no arrow.
        getRootFormater().convertParameters(buffer, aNode.getParameters());
        if (aNode.hasExpressionBody()) {
            buffer.append("=>");
            getRootFormater().formatExpression(buffer, aNode.getExpressionBody());
            // Returning here keeps an arrow lambda from also going through the braced block
            // output.
            return;
        }
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("{");
        // The body is a single statement node, formatted between the braces by the root formatter.
        getRootFormater().formatStatement(buffer, aNode.getBody());
        getRootFormater().startLine(buffer, aNode.getLevel() - 1);
        buffer.append("}");
    }

}
