/*
 * Builds CheckoutAPIDrivenPageActivity objects for a Toothpick scope. createInstance constructs
 * the activity with its no-argument constructor and passes it, with the scope that getTargetScope
 * returns unchanged, to the member injector made in the constructor. Both annotation queries
 * return false.
 */
package com.fenvevo.merchant.ui.Activities;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class CheckoutAPIDrivenPageActivity$$Factory implements a<CheckoutAPIDrivenPageActivity> {
  public d_2<CheckoutAPIDrivenPageActivity> memberInjector;

  public CheckoutAPIDrivenPageActivity$$Factory() {
    this.memberInjector = new CheckoutAPIDrivenPageActivity$$MemberInjector();
  }

  @Override
  public CheckoutAPIDrivenPageActivity createInstance(Scope scope) {
    Scope toothpickScope = getTargetScope(scope);
    CheckoutAPIDrivenPageActivity target = new CheckoutAPIDrivenPageActivity();
    memberInjector.inject(target, toothpickScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
