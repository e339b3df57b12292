/*
 * Builds DashboardActivity objects for a Toothpick scope. createInstance gets the scope back
 * unchanged from getTargetScope, constructs the activity with its no-argument constructor, and
 * hands it and that scope to memberInjector before returning it.
 */
package com.fenvevo.merchant.ui.Activities;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class DashboardActivity$$Factory implements a<DashboardActivity> {
  public d_2<DashboardActivity> memberInjector = new DashboardActivity$$MemberInjector();

  @Override public DashboardActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DashboardActivity instance = new DashboardActivity();
    memberInjector.inject(instance, scope);
    return instance;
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
