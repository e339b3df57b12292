/*
 * Builds PaymentSettingsFragment instances for the Toothpick container. createInstance constructs
 * the fragment with its no-argument constructor, then passes it to the member injector together
 * with the scope returned by getTargetScope, which is the caller's scope unchanged. Both
 * annotation checks report false, so this factory binds the fragment to no scope and caches no
 * singleton.
 */
package com.fenvevo.merchant.ui.Fragments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentSettingsFragment$$Factory implements Factory<PaymentSettingsFragment> {
  private MemberInjector<PaymentSettingsFragment> memberInjector = new PaymentSettingsFragment$$MemberInjector();

  @Override public PaymentSettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentSettingsFragment paymentSettingsFragment = new com.fenvevo.merchant.ui.Fragments.PaymentSettingsFragment();
    memberInjector.inject(paymentSettingsFragment, targetScope);
    return paymentSettingsFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
