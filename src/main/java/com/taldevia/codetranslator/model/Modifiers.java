/*
 * Wraps javaparser's set of modifiers for a declaration and answers questions about single
 * modifiers. getModifiers turns the set into Java keyword strings in a fixed order, whatever order
 * the source used. hasModifiers is the only member that accepts a null set; every other method
 * calls contains on it directly.
 */
package com.taldevia.codetranslator.model;

import com.github.javaparser.ast.Modifier;

import java.util.ArrayList;
import java.util.EnumSet;

public class Modifiers {

  /**
   * May be null; callers should check hasModifiers before using the other queries.
   */
  private final EnumSet<Modifier> modifiers;

  public Modifiers(EnumSet<Modifier> modifiers) {
    this.modifiers = modifiers;
  }
  
  public boolean hasModifiers() {
    return (modifiers != null && modifiers.size() > 0);
  }
  
  
  /**
   * The order is fixed: abstract, then access, then static, final and the rest. Source "static
   * public final" gives ["public", "static", "final"], and an empty set gives an empty list.
   */
  public final ArrayList<String> getModifiers() {
    ArrayList<String> aModifierList = new ArrayList<>();
    if (isAbstract()) {
      aModifierList.add("abstract");
    }
    if (isPrivate()) {
      aModifierList.add("private");
    }
    if (isPublic()) {
      aModifierList.add("public");
    }
    if (isProtected()) {
      aModifierList.add("protected");
    }
    if (isStatic()) {
      aModifierList.add("static");
    }
    if (isFinal()) {
      aModifierList.add("final");
    }
    if (isVolatile()) {
      aModifierList.add("volatile");
    }
    if (isTransient()) {
      aModifierList.add("transient");
    }
    if (isNative()) {
      aModifierList.add("native");
    }
    if (isStrictfp()) {
      aModifierList.add("strictfp");
    }
    // synchronized and default have no query method of their own, so the set is checked directly
    // here.
    if (modifiers.contains(Modifier.SYNCHRONIZED)) {
      aModifierList.add("synchronized");
    }
    if (modifiers.contains(Modifier.DEFAULT)) {
      aModifierList.add("default");
    }
    return aModifierList;
  }


  public final boolean isPrivate() {
    return modifiers.contains(Modifier.PRIVATE);
  }


  public final boolean isPublic() {
    return modifiers.contains(Modifier.PUBLIC);
  }


  public final boolean isProtected() {
    return modifiers.contains(Modifier.PROTECTED);
  }


  public final boolean isFinal() {
    return modifiers.contains(Modifier.FINAL);
  }


  public final boolean isVolatile() {
    return modifiers.contains(Modifier.VOLATILE);
  }


  public final boolean isTransient() {
    return modifiers.contains(Modifier.TRANSIENT);
  }


  public final boolean isAbstract() {
    return modifiers.contains(Modifier.ABSTRACT);
  }


  public final boolean isNative() {
    return modifiers.contains(Modifier.NATIVE);
  }


  public final boolean isStatic() {
    return modifiers.contains(Modifier.STATIC);
  }


  public final boolean isStrictfp() {
    return modifiers.contains(Modifier.STRICTFP);
  }
  
}
