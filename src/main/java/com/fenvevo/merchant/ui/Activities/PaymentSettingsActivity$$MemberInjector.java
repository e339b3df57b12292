/*
 * Sets PaymentSettingsActivity's mTracker and then mUserModel to the values the given scope
 * returns for EventTracker and UserModel.
 */
package com.fenvevo.merchant.ui.Activities;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class PaymentSettingsActivity$$MemberInjector implements d_2<PaymentSettingsActivity> {
  @Override public void inject(PaymentSettingsActivity target, Scope scope) {
    target.mTracker = scope.a(EventTracker.class);
    target.mUserModel = scope.a(UserModel.class);
  }
}
