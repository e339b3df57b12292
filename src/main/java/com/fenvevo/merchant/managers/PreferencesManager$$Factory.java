/*
 * Builds PreferencesManager instances for toothpick. createInstance calls the no-argument
 * constructor, then runs PreferencesManager$$MemberInjector with the same scope. No scope or
 * singleton annotation is reported, so the scope passed in is used unchanged.
 */
package com.fenvevo.merchant.managers;

import p.InstanceFactory;
import p.MemberInjector;

import toothpick.Scope;

public final class PreferencesManager$$Factory implements InstanceFactory<PreferencesManager> {
  public MemberInjector<PreferencesManager> memberInjector = new PreferencesManager$$MemberInjector();

  @Override public final boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public final PreferencesManager createInstance(Scope targetScope) {
    targetScope = getTargetScope(targetScope);
    PreferencesManager target = new PreferencesManager();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override public final Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public final boolean hasScopeAnnotation() {
    return false;
  }
}
