/*
 * Toothpick factory that builds a ReadCardFragment with its no-argument constructor and then fills
 * its injected fields from the given scope; it declares no scope or singleton annotation.
 */
package com.fenvevo.merchant.ui.Fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReadCardFragment$$Factory implements Factory<ReadCardFragment> {
  public MemberInjector<ReadCardFragment> memberInjector = new ReadCardFragment$$MemberInjector();

  @Override public final ReadCardFragment createInstance(Scope scope) {
    Scope toothpickparentScope = getTargetScope(scope);
    ReadCardFragment target = new ReadCardFragment();
    memberInjector.inject(target, toothpickparentScope);
    return target;
  }

  @Override public final boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }


  @Override public final boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returns the passed scope unchanged, so createInstance injects from the caller's own scope.
   */
  @Override public final Scope getTargetScope(Scope scope) {
    return scope;
  }
}
