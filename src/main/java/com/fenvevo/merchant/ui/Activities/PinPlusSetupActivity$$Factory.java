/*
 * Builds PinPlusSetupActivity objects for a toothpick Scope. The constructor creates the member
 * injector. createInstance makes the activity with its no-argument constructor and gives it to
 * that injector with the scope, which getTargetScope returns unchanged. Both annotation queries
 * answer false.
 */
package com.fenvevo.merchant.ui.Activities;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class PinPlusSetupActivity$$Factory implements a<PinPlusSetupActivity> {

  public d_2<PinPlusSetupActivity> memberInjector;

  public PinPlusSetupActivity$$Factory() {
    memberInjector = new PinPlusSetupActivity$$MemberInjector();
  }

  @Override public PinPlusSetupActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PinPlusSetupActivity pinPlusSetupActivity = new PinPlusSetupActivity();
    memberInjector.inject(pinPlusSetupActivity, targetScope);
    return pinPlusSetupActivity;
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
