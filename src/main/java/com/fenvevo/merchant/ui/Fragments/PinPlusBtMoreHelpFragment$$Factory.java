/*
 * Toothpick factory that creates PinPlusBtMoreHelpFragment with its no-argument constructor and
 * then fills its injected fields from the scope it is given. Both annotation checks return false,
 * so each createInstance call makes a new fragment and nothing is cached in the scope.
 */
package com.fenvevo.merchant.ui.Fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBtMoreHelpFragment$$Factory implements Factory<PinPlusBtMoreHelpFragment> {
  public MemberInjector<PinPlusBtMoreHelpFragment> memberInjector =
      new PinPlusBtMoreHelpFragment$$MemberInjector();

  @Override public PinPlusBtMoreHelpFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PinPlusBtMoreHelpFragment pinPlusBtMoreHelpFragment = new PinPlusBtMoreHelpFragment();
    memberInjector.inject(pinPlusBtMoreHelpFragment, targetScope);
    return pinPlusBtMoreHelpFragment;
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
