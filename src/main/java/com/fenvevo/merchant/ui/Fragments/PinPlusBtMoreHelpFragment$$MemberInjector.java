/*
 * Fills the two injected fields of PinPlusBtMoreHelpFragment, the user model and the event
 * tracker, by looking each type up in the given Toothpick scope.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.tracking.EventTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBtMoreHelpFragment$$MemberInjector
    implements MemberInjector<PinPlusBtMoreHelpFragment> {
  @Override public final void inject(PinPlusBtMoreHelpFragment target, Scope scope) {
    target.mUserModel = scope.getInstance(UserModel.class);
    target.mTracker = scope.getInstance(EventTracker.class);
  }
}
