/*
 * Creates a new PythiaHelper with its no-argument constructor on every createInstance call,
 * ignoring the scope it receives; it reports neither a scope nor a singleton annotation and
 * targets the caller's scope, so no instance is kept in the scope.
 */
package com.fenvevo.merchant.helpers;

import p.a;

import toothpick.Scope;

/**
 * Factory for {@link com.fenvevo.merchant.helpers.PythiaHelper}.
 */
@SuppressWarnings("all")
public final class PythiaHelper$$Factory implements a<com.fenvevo.merchant.helpers.PythiaHelper> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public com.fenvevo.merchant.helpers.PythiaHelper createInstance(Scope scope) {
    com.fenvevo.merchant.helpers.PythiaHelper pythiaHelper = new com.fenvevo.merchant.helpers.PythiaHelper();
    return pythiaHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
