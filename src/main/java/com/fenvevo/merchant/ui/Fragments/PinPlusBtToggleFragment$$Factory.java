/*
 * Toothpick factory that creates PinPlusBtToggleFragment with its no-argument constructor and
 * injects its fields from the given scope. Both annotation checks return false, so every
 * createInstance call yields a new instance.
 */
package com.fenvevo.merchant.ui.Fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBtToggleFragment$$Factory implements Factory<PinPlusBtToggleFragment> {
  public MemberInjector<PinPlusBtToggleFragment> memberInjector =
      new PinPlusBtToggleFragment$$MemberInjector();

  @Override public PinPlusBtToggleFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PinPlusBtToggleFragment pinPlusBtToggleFragment = new PinPlusBtToggleFragment();
    memberInjector.inject(pinPlusBtToggleFragment, targetScope);
    return pinPlusBtToggleFragment;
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
