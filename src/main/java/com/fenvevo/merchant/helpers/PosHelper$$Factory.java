/*
 * Toothpick factory that builds PosHelper with its no-argument constructor, making a new instance
 * on each request. It targets whatever scope it is given and reports no singleton or scope
 * annotation.
 */
package com.fenvevo.merchant.helpers;

import p.a;

import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PosHelper$$Factory implements a<PosHelper> {
  @Override public PosHelper createInstance(Scope scope) {
    PosHelper posHelper = (PosHelper) new PosHelper();;
    return posHelper;
  }

  @Override public Scope getTargetScope(Scope scope) {
     return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
