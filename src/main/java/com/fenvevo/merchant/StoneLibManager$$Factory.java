/*
 * Supplies StoneLibManager to the injector through its no-argument constructor, returning a new
 * object on every createInstance call.
 */
package com.fenvevo.merchant;

import p.Factory;

import toothpick.Scope;

public final class StoneLibManager$$Factory implements Factory<StoneLibManager> {
  @Override
  public StoneLibManager createInstance(Scope scope) {
    return new StoneLibManager();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Keeps the caller's scope as the target, matching the false scope-annotation flag below.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
