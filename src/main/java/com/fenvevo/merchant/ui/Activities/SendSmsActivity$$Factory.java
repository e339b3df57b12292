/*
 * Builds SendSmsActivity objects for a Toothpick scope. The scope passes through getTargetScope
 * unchanged, the activity is constructed and handed with that scope to memberInjector, and both
 * annotation flags report false.
 */
package com.fenvevo.merchant.ui.Activities;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class SendSmsActivity$$Factory implements a<SendSmsActivity> {
  public d_2<SendSmsActivity> memberInjector = new SendSmsActivity$$MemberInjector();

  @Override public SendSmsActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SendSmsActivity instance = new SendSmsActivity();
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
