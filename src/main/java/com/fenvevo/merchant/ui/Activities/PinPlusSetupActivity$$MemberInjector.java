/*
 * Fills the six @Inject fields of a PinPlusSetupActivity in a fixed order, giving each field the
 * result of the Scope's a call with that field's class. PinPlusSetupActivity$$Factory creates one
 * of these in its constructor and runs it on every activity it builds.
 */
package com.fenvevo.merchant.ui.Activities;

import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.controllers.PinPlusFirmwareUpdateController;
import com.fenvevo.merchant.controllers.PinPlusSetupController;
import com.fenvevo.merchant.controllers.SpeedNegotiationController;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class PinPlusSetupActivity$$MemberInjector implements d_2<PinPlusSetupActivity> {

  @Override public void inject(PinPlusSetupActivity target, Scope scope) {
    target.mBluetoothHelper = scope.a(BluetoothHelper.class);
    target.mSetupController = scope.a(PinPlusSetupController.class);
    target.mPinPlusFirmwareUpdateController = scope.a(PinPlusFirmwareUpdateController.class);
    target.mSpeedNegotiationController = scope.a(SpeedNegotiationController.class);
    target.mTracker = scope.a(EventTracker.class);
    target.mReaderLibManager = scope.a(ReaderLibManager.class);
  }
}
