package com.taldevia.codetranslator.model;

/**
 * Lets declaration wrappers expose their modifier set as one Modifiers object.
 */
public interface IModifierContainer {

  Modifiers getModifiers();
  
}
