/*
 * Builds Dart source text from the parsed Java model by giving Dart sub-formatters for
 * expressions, statements, body declarations and types this instance as their root. It also
 * overrides how modifiers, enum entries, package declarations and imports are written. Modifiers
 * pass through two stages: the container overload comments out abstract on methods, then the list
 * overload comments out Java-only modifiers before the base class writes them. Before a file is
 * formatted, processBefore registers one import line for each sibling Java file.
 */
package com.taldevia.codetranslator.formatter.dart;

import com.taldevia.codetranslator.formatter.AbstractFormatter;
import com.taldevia.codetranslator.formatter.IExpressionFormatter;
import com.taldevia.codetranslator.formatter.IStatementFormatter;
import com.taldevia.codetranslator.formatter.ImportLine;
import com.taldevia.codetranslator.formatter.dart.bodydeclaration.DartBodyDeclarationFormatter;
import com.taldevia.codetranslator.formatter.dart.expression.DartExpressionFormatter;
import com.taldevia.codetranslator.formatter.dart.statement.DartStatementFormatter;
import com.taldevia.codetranslator.formatter.dart.type.DartTypeFormatter;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.bodydeclaration.EnumConstantDeclarationWrapper;
import com.taldevia.codetranslator.model.bodydeclaration.MethodDeclarationWrapper;
import com.taldevia.codetranslator.model.importdeclaration.ImportDeclarationWrapper;
import com.taldevia.codetranslator.model.packagedeclaration.PackageDeclarationWrapper;
import com.taldevia.codetranslator.skin.SKIN;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class DartFormatter extends AbstractFormatter
{

	public DartFormatter() {
		super(SKIN.DART);
	}
	
	@Override
	protected IExpressionFormatter createExpressionFormatter() {
		return new DartExpressionFormatter(this);
	}
	
	@Override
	protected IStatementFormatter createStatementFormatter() {
		return new DartStatementFormatter(this);
	}
	
	@Override
	protected DartBodyDeclarationFormatter createBodyDeclarationFormatter()
	{
		return new DartBodyDeclarationFormatter(this);
	}
	
	@Override
	protected DartTypeFormatter createTypeFormatter() {
		return new DartTypeFormatter(this);
	}

	/**
	 * Dart import URIs use forward slashes, so this character replaces both the dots of Java names
	 * and the file-system separators in the paths built below.
	 */
	@Override
	public char getImportSeparator()
	{
		return '/';
	}
	
	/**
	 * Java files in one directory see each other without imports, so each sibling of aFilePath
	 * becomes an import of its Dart counterpart; the directory to list is aDirectoryPath with the
	 * parent of aFilePath appended by plain concatenation.
	 */
	@Override
	public void processBefore(String aDirectoryPath, String aFilePath)
	{
		String aParentDir = new File(aFilePath).getParent();
		String aFileName = new File(aFilePath).getName();
		
		
		for(String aBrotherFileName : FileUtil.getRelativeFilePathList(aDirectoryPath + aParentDir, FileUtil.getFileFilter(SKIN.JAVA.getExtension()), false))
		{
			if(!(new File(aBrotherFileName).getName().equals(aFileName)))
			{
				String aPath = aParentDir;
				// The separator is escaped because replaceAll takes a regular expression, where a
				// Windows backslash would otherwise start an escape; a parent of \com\x becomes
				// /com/x.
				aPath = aPath.replaceAll("\\" + File.separatorChar, "" + getImportSeparator());
				aPath = "${application}" + aPath;
				
				// Takes the text between the last separator and the last dot, so a sibling B.java
				// yields B, which then gets a dot and the Dart extension.
				String aName = aBrotherFileName.substring(aBrotherFileName.lastIndexOf(File.separatorChar) + 1,aBrotherFileName.lastIndexOf('.')); 
				aName = aName + "." + SKIN.DART.getExtension() ;
				
				addImportLine(aPath, aName);
			}
		}
	}
	
	
	@Override
	public void convertModifiers(StringBuilder buffer, IModifierContainer aModifierContainer)
	{
		ArrayList<String> aNewModifiers = new ArrayList<String>();
		for(String aToken : aModifierContainer.getModifiers().getModifiers())
		{
			// Only method-level abstract is commented out, so an abstract class keeps the keyword;
			// the wrapped token then matches nothing in the list overload and passes through
			// unchanged.
			if(aToken.equals("abstract") && aModifierContainer instanceof MethodDeclarationWrapper) {
				aToken = "/*" + aToken +"*/";
			}
			
			aNewModifiers.add(aToken);
		}
		
		convertModifiers(buffer, aNewModifiers);
	}
	
	@Override
	public void convertModifiers(StringBuilder buffer, ArrayList<String> aParameterList)
	{
		ArrayList<String> aNewModifiers = new ArrayList<String>();
		for(String aToken : aParameterList)
		{
			// Dart has no access, final, synchronized or default modifiers in this form, so these
			// survive only as inline comments to keep the source readable.
			if(aToken.equals("public") ||
			   aToken.equals("private") ||
			   aToken.equals("protected") ||
			   aToken.equals("final") ||
			   aToken.equals("synchronized") ||
			   aToken.equals("default"))
			{
				aToken = "/*" + aToken +"*/";
			}
				
			aNewModifiers.add(aToken);
		}
		
		
		super.convertModifiers(buffer, aNewModifiers);
	}
	
	/**
	 * Entries are comma-separated with none after the last, so A, B, C gives two commas; an empty
	 * or null list writes nothing.
	 */
	public void convertEnumEntries(StringBuilder buffer, ArrayList<EnumConstantDeclarationWrapper> aParameterList) throws Exception
	{
		if( !Util.isEmptyOrNullCollection(aParameterList)  )
		{
			for (int i = 0 ; i< aParameterList.size(); i++)
			{
				EnumConstantDeclarationWrapper aWrapper = aParameterList.get(i);
				getBodyDeclarationFormatter().formatEnumConstantDeclaration(buffer, aWrapper);
				
				if(i < aParameterList.size() - 1){	
					  buffer.append(",");
				}
			}
		}
	}
	
	public void formatPackageDeclaration(StringBuilder buffer, PackageDeclarationWrapper aNode) throws Exception
	{
		if(aNode.hasComment()) {
			formatComment(buffer, aNode.getComment());
		}
		startLine(buffer);
		// Dart has no package statement, so the Java package survives only as a line comment.
		buffer.append("//package ");
		buffer.append(aNode.getFullName());
		endLine(buffer);
	}
	
	public void formatImportLine(StringBuilder buffer, ImportLine aNode) throws Exception
	{	
		startLine(buffer);
		// A path P and a name N give import 'package:P/N'.
		buffer.append("import '" + "package:" + aNode.getPath()+getImportSeparator() + aNode.getName() + "'");
		endLine(buffer);	
	}
	
	/**
	 * java.io.File maps to dart:io and java.util.logging.Logger to package:logging/logging.dart.
	 * Other java. imports are dropped, and any other name becomes package:${application}/ with
	 * dots turned into slashes and .dart appended, so com.foo.Bar gives
	 * 'package:${application}/com/foo/Bar.dart'.
	 */
	public void formatImportDeclaration(StringBuilder buffer, ImportDeclarationWrapper aNode) throws Exception
	{	
		String prefix = "package";
		String anApplication = "${application}";
		String anImportName = aNode.getFullName();
		String suffix = ".dart";
		
		
		if(anImportName.equals("java.io.File"))
		{
			prefix = "dart";
			anApplication = "io" ;
			// Clearing the name and suffix reduces the output to dart:io and keeps the java. check
			// below from dropping this import.
			anImportName = null;
			suffix = null;
		}
		else if (anImportName.equals("java.util.logging.Logger"))
		{
			anApplication = "logging";
			anImportName = "logging";
		}
		
		
		// Runs after the mappings above, so only unmapped JDK imports are skipped, before any
		// comment or text is written.
		if((anImportName !=null && anImportName.startsWith("java.")))
		{
			return ;
		}
		
		
		if(aNode.hasComment())
		{
			formatComment(buffer, aNode.getComment());
		}
		
		startLine(buffer);
		buffer.append("import ");

		buffer.append("'");
		buffer.append(prefix);
		buffer.append(":");
		if(anApplication != null)
		buffer.append(anApplication);
		if(anImportName != null)
		{
			buffer.append("/");
			buffer.append(anImportName.replaceAll("\\.", "" + getImportSeparator()));
		}
		if(suffix != null)
		buffer.append(".dart");
	
		buffer.append("'");
		endLine(buffer);	
	}
}
