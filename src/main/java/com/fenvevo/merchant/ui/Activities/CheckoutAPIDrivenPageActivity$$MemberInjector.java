/*
 * Fills the four @Inject fields of CheckoutAPIDrivenPageActivity from the given Toothpick scope,
 * passing each field's class to scope.a and casting the result. The factory calls inject right
 * after it constructs the activity.
 */
package com.fenvevo.merchant.ui.Activities;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.location.LocationManager;
import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class CheckoutAPIDrivenPageActivity$$MemberInjector implements d_2<CheckoutAPIDrivenPageActivity> {

  @Override
  public void inject(CheckoutAPIDrivenPageActivity target, Scope scope) {
    target.mTracker = (EventTracker) scope.a(EventTracker.class);
    target.mLocationManager = (LocationManager) scope.a(LocationManager.class);
    target.mReaderLibManager = (ReaderLibManager) scope.a(ReaderLibManager.class);
    target.mUserModel = (UserModel) scope.a(UserModel.class);
  }
}
