/*
 * Injects PinPlusBtSmartErrorFragment by first running the PinPlusErrorFragment injector for the
 * inherited fields and then setting this class's event tracker from the same scope.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.fenvevo.merchant.tracking.EventTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBtSmartErrorFragment$$MemberInjector
    implements MemberInjector<PinPlusBtSmartErrorFragment> {
  public MemberInjector superMemberInjector = new PinPlusErrorFragment$$MemberInjector();

  @Override public final void inject(PinPlusBtSmartErrorFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.mTracker = scope.getInstance(EventTracker.class);
  }
}
