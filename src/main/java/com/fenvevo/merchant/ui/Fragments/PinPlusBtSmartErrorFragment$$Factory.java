/*
 * Toothpick factory that builds PinPlusBtSmartErrorFragment with its no-argument constructor and
 * runs its member injector against the given scope. The target scope is the scope passed in. Both
 * annotation checks return false, so each call returns a new fragment.
 */
package com.fenvevo.merchant.ui.Fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBtSmartErrorFragment$$Factory
    implements Factory<PinPlusBtSmartErrorFragment> {
  public MemberInjector<PinPlusBtSmartErrorFragment> memberInjector =
      new PinPlusBtSmartErrorFragment$$MemberInjector();

  @Override public PinPlusBtSmartErrorFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PinPlusBtSmartErrorFragment pinPlusBtSmartErrorFragment = new PinPlusBtSmartErrorFragment();
    memberInjector.inject(pinPlusBtSmartErrorFragment, targetScope);
    return pinPlusBtSmartErrorFragment;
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
