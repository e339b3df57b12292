/*
 * Sets the Bluetooth helper, user model and event tracker on PinPlusBtToggleFragment by looking
 * each type up in the given Toothpick scope.
 */
package com.fenvevo.merchant.ui.Fragments;

import com.fenvevo.merchant.Models.UserModel;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.tracking.EventTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBtToggleFragment$$MemberInjector
    implements MemberInjector<PinPlusBtToggleFragment> {
  @Override public final void inject(PinPlusBtToggleFragment target, Scope scope) {
    target.mBluetoothHelper = scope.getInstance(BluetoothHelper.class);
    target.mUserModel = scope.getInstance(UserModel.class);
    target.mTracker = scope.getInstance(EventTracker.class);
  }
}
