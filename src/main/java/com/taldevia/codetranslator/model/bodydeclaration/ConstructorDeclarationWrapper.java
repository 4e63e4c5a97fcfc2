/*
 * Wraps a constructor declaration. When it is built, it captures the modifiers and fills a map
 * from type-parameter name to wrapper. It offers string keys made from the constructor's name and
 * parameter names. It also has a parameter lookup that falls back to enclosing constructors and
 * methods. List getters return null when their list is absent or empty, so each has a matching
 * has* check. All node children are wrapped through getOrCreateWrapper.
 */
package com.taldevia.codetranslator.model.bodydeclaration;

import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.TypeParameter;
import com.taldevia.codetranslator.model.IModifierContainer;
import com.taldevia.codetranslator.model.Modifiers;
import com.taldevia.codetranslator.model.NodeWrapper;
import com.taldevia.codetranslator.model.name.SimpleNameWrapper;
import com.taldevia.codetranslator.model.parameter.ParameterWrapper;
import com.taldevia.codetranslator.model.statement.BlockStmtWrapper;
import com.taldevia.codetranslator.model.type.referencetype.AbstractReferenceTypeWrapper;
import com.taldevia.codetranslator.model.type.referencetype.TypeParameterWrapper;
import com.taldevia.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class ConstructorDeclarationWrapper extends AbstractBodyDeclarationWrapper implements IModifierContainer {

  private final Modifiers modifiers;
  /**
   * Keyed by identifier and filled only in the constructor. If two type parameters shared a name,
   * the later one would replace the earlier.
   */
  private final HashMap<String, TypeParameterWrapper> typeParameterMap = new HashMap<>();
 
  public ConstructorDeclarationWrapper(NodeWrapper aParentNode, ConstructorDeclaration aNode) throws Exception {
    super(aParentNode, aNode);
    modifiers = new Modifiers(getConstructorDeclaration().getModifiers());
    // Runs after super(...), because getTypeParameters needs the node that the base constructor
    // stores.
    if (hasTypeParameters()) {
      for (TypeParameterWrapper aWrapper : getTypeParameters()) {
        typeParameterMap.put(aWrapper.getName().getIdentifier(), aWrapper);
      }
    }
  }
  

  public ConstructorDeclaration getConstructorDeclaration() {
    return (ConstructorDeclaration) getNode();
  }

  
  /**
   * Returns null for a name this constructor does not declare; enclosing scopes are not searched.
   */
  public TypeParameterWrapper getTypeParameter(String aName) {
    return typeParameterMap.get(aName);
  }

  
  /**
   * The key uses parameter names, not types. For Point(int x, int y) it is "Point(" + the names x
   * and y joined with ',' + ")". With no parameters it is just "Point". Overloads whose parameter
   * names match but whose types differ therefore get the same key.
   */
  public String getKey() throws Exception {
    if (hasParameters()) {
      return getName().getIdentifier() + "(" + getParameterKey() + ")";
    }
    return getName().getIdentifier();    
  }
  
  

  /**
   * Returns an empty string when there are no parameters.
   */
  public String getParameterKey() throws Exception {
    if (hasParameters()) {
      ArrayList<String> aParameters = new ArrayList<>();
      for (ParameterWrapper aWrapper : getParameters()) {
        aParameters.add(aWrapper.getName().getIdentifier());
      }
      return Util.formatCollectionAsString(aParameters, ',');
    }
    return "";
  }


  public SimpleNameWrapper getName() throws Exception {
    return (SimpleNameWrapper) getOrCreateWrapper(getConstructorDeclaration().getName());
  }


  public BlockStmtWrapper getBody() throws Exception {
    return (BlockStmtWrapper) getOrCreateWrapper(getConstructorDeclaration().getBody());
  }


  public boolean hasTypeParameters() {
    return !Util.isEmptyOrNullCollection(getConstructorDeclaration().getTypeParameters());
  }
  
  public ArrayList<TypeParameterWrapper> getTypeParameters() throws Exception {
    if (hasTypeParameters()) {
      ArrayList<TypeParameterWrapper> aTypes = new ArrayList<>();
      for (TypeParameter aTypeParameter : getConstructorDeclaration().getTypeParameters()) {
        aTypes.add((TypeParameterWrapper) getOrCreateWrapper(aTypeParameter));
      }
      return aTypes;
    }
    return null;
  }

  
  /**
   * A linear scan that returns the first parameter whose identifier equals aName, or null if none
   * does.
   */
  public ParameterWrapper getParameter(String aName) throws Exception {
    if (hasParameters()) {
      for (ParameterWrapper aParameter : getParameters()) {
        if (aParameter.getName().getIdentifier().equals(aName)) {
          return aParameter;
        }
      }
    }
    
    return null;
  }

  /**
   * Searches for the parameter in this constructor, then in the enclosing
   * constructor and method declarations up the chain.
   * @param aName
   * @return ParameterWrapper or null 
   * @throws Exception
   */
  public ParameterWrapper getRecursiveParameter(String aName) throws Exception {
    ParameterWrapper aParameter = getParameter(aName);
    if (aParameter == null) {
      // The enclosing constructor's whole recursive search, including its own method fallback,
      // runs before this constructor's enclosing method is tried. The first match found wins.
      ConstructorDeclarationWrapper aRootConstructor = getRootConstructorDeclaration();
      if (aRootConstructor != null) {
        aParameter = aRootConstructor.getRecursiveParameter(aName);
      }

      if (aParameter == null) {
        MethodDeclarationWrapper aRootMethod = getRootMethodDeclaration();
        if (aRootMethod != null) {
          aParameter = aRootMethod.getRecursiveParameter(aName);
        }
      }
    }
    
    return aParameter;
  }

  
  public boolean hasParameters() {
    return !Util.isEmptyOrNullCollection(getConstructorDeclaration().getParameters());
  }
  

  /**
   * Returns null rather than an empty list when hasParameters is false. Otherwise the wrappers
   * come back in declaration order.
   */
  public ArrayList<ParameterWrapper> getParameters() throws Exception {
    if (hasParameters()) {
      ArrayList<ParameterWrapper> aParameters = new ArrayList<>();
      for (Parameter aParameter : getConstructorDeclaration().getParameters()) {
        aParameters.add((ParameterWrapper) getOrCreateWrapper(aParameter));
      }
      return aParameters;
    }
    return null;
  }
  
  
  public boolean hasThrownExceptions() {
    return !Util.isEmptyOrNullCollection(getConstructorDeclaration().getThrownExceptions());
  }


  /**
   * Returns null when there is no throws clause. Each entry is cast to the reference-type wrapper.
   */
  public ArrayList<AbstractReferenceTypeWrapper> getThrownExceptions() throws Exception {
    if (hasThrownExceptions()) {
      ArrayList<AbstractReferenceTypeWrapper> aThrows = new ArrayList<>();
      for (ReferenceType aThrow : getConstructorDeclaration().getThrownExceptions()) {
        aThrows.add((AbstractReferenceTypeWrapper) getOrCreateWrapper(aThrow));
      }
      return aThrows;
    }
    
    return null;
  }

  @Override
  public Modifiers getModifiers() {
    return modifiers;
  }
  
}
