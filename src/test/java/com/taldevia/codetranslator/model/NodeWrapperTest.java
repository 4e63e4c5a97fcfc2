/*
 * Builds wrapper trees with JavaParser from a file or a source string and checks the scope
 * look-up. getVariableType finds the nearest declaring local, parameter, loop variable or field,
 * and getTypeParameter prefers the method's type parameter over the class's. findChild returns
 * subclasses of the requested wrapper type.
 */
package com.taldevia.codetranslator.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.compilationunit.CompilationUnitWrapper;
import com.taldevia.codetranslator.model.expression.MethodCallExprWrapper;
import com.taldevia.codetranslator.model.expression.NameExprWrapper;
import com.taldevia.codetranslator.model.statement.AbstractStmtWrapper;
import com.taldevia.codetranslator.parser.java.JavaParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The wrapper tree that the parser builds, and the type look-up that the Dart rewrites rest on.
 */
public class NodeWrapperTest {

	@TempDir
	Path directory;

	/**
	 * Returns the first call whose printed source equals aText exactly, and fails the test with
	 * that text when none matches.
	 */
	private MethodCallExprWrapper findCall(NodeWrapper aRoot, String aText) throws Exception {
		for (MethodCallExprWrapper aCall : aRoot.findChild(MethodCallExprWrapper.class)) {
			if (aCall.getNode().toString().equals(aText)) {
				return aCall;
			}
		}
		throw new AssertionError(aText);
	}

	@Test
	public void treeResolvesLocalsParametersAndFields() throws Exception {
		Path aFile = directory.resolve("A.java");
		Files.write(aFile, ("import java.util.Map;\nclass A {\n  Map<String, String> names;\n"
				+ "  int m(long p) {\n    String local = \"\";\n    return use(local, p, names);\n  }\n"
				+ "  int use(Object... xs) {\n    return xs.length;\n  }\n}\n").getBytes(StandardCharsets.UTF_8));

		NodeWrapper aRoot = new JavaParser().createWrapperFromFile(aFile.toString());
		MethodCallExprWrapper aCall = findCall(aRoot, "use(local, p, names)");

		assertEquals("String", aCall.getVariableType("local").getNode().toString());
		assertEquals("long", aCall.getVariableType("p").getNode().toString());
		assertEquals("Map<String, String>", aCall.getVariableType("names").getNode().toString());
		// The tree's text dump is expected to list node kinds on lines of their own, with
		// ClassOrInterfaceDeclaration after three spaces.
		assertTrue(aRoot.toString().contains("   ClassOrInterfaceDeclaration\n"), aRoot.toString());
		assertTrue(aRoot.toString().contains(" MethodCallExpr\n"), aRoot.toString());
	}

	@Test
	public void declarationsInOtherBlocksAreOutOfScope() throws Exception {
		// The if block declares a local names that shadows the field, and each for loop declares
		// its own variable, so a look-up must stop at the enclosing block.
		NodeWrapper aRoot = new JavaParser().createWrapperFromSource("import java.util.*;\nclass B {\n"
				+ "  Map<String, String> names;\n  String m() {\n    String v = names.get(\"k\");\n"
				+ "    if (v == null) {\n      List<String> names = new ArrayList<>();\n      v = names.get(0);\n    }\n"
				+ "    for (int i = 0; i < 2; i++) {\n      v = v + i;\n    }\n"
				+ "    for (String x : names.keySet()) {\n      v = v + x.length();\n    }\n"
				+ "    for (List<String> x : new ArrayList<List<String>>()) {\n      v = v + x.size();\n    }\n    return v;\n  }\n}\n");

		// Outside the if block the field wins; inside it the local List<String> does.
		assertEquals("Map<String, String>", findCall(aRoot, "names.get(\"k\")").getVariableType("names").getNode().toString());
		assertEquals("List<String>", findCall(aRoot, "names.get(0)").getVariableType("names").getNode().toString());
		// Picks the first name expression reading i, which lies inside the classic for loop.
		NameExprWrapper anIndex = aRoot.findChild(NameExprWrapper.class).stream()
				.filter(aName -> aName.getNode().toString().equals("i")).findFirst().get();
		assertEquals("int", anIndex.getVariableType("i").getNode().toString());
		// Two loops declare x with different types, and x.size() sits in the second, so the answer
		// must be List<String>, not String.
		assertEquals("List<String>", findCall(aRoot, "x.size()").getVariableType("x").getNode().toString());
	}

	@Test
	public void methodTypeParameterShadowsTheClassOne() throws Exception {
		CompilationUnitWrapper aRoot = new JavaParser().createWrapperFromSource("class G<T> {\n"
				+ "  static <T> T pick(T t) {\n    return t;\n  }\n}\n");
		NameExprWrapper aName = aRoot.findChild(NameExprWrapper.class).get(0);

		// G and pick both declare T, so from the name t inside pick, T must resolve to the
		// method's declaration.
		assertTrue(aRoot.getTypeParameter(aName, "T").getParentNode() instanceof MethodDeclarationWrapper);
	}

	@Test
	public void findChildMatchesSubtypesOfTheRequestedType() throws Exception {
		NodeWrapper aRoot = new JavaParser().createWrapperFromSource("class C {\n  int m() {\n    int a = 1;\n    return a;\n  }\n}\n");
		MethodDeclarationWrapper aMethod = aRoot.findChild(MethodDeclarationWrapper.class).get(0);

		// A search for the abstract statement wrapper must return the concrete statement wrappers
		// in the method body.
		assertFalse(aMethod.findChild(AbstractStmtWrapper.class).isEmpty());
	}
}
