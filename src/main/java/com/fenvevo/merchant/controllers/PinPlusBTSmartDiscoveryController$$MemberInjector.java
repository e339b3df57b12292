/*
 * Fills the four injected fields of the discovery controller from a Toothpick scope, resolving
 * each one by its class through scope.getInstance.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.merchant.BtSmartScannerFactory;
import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.tracking.EventTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinPlusBTSmartDiscoveryController$$MemberInjector implements MemberInjector<PinPlusBTSmartDiscoveryController> {
  /**
   * Assigns straight to the target's fields, so those fields must stay accessible from this
   * package for this class to compile.
   */
  @Override public final void inject(PinPlusBTSmartDiscoveryController target, Scope scope) {
    target.mBluetoothHelper = scope.getInstance(BluetoothHelper.class);
    target.mBtSmartScannerFactory = scope.getInstance(BtSmartScannerFactory.class);
    target.mReaderLibManager = scope.getInstance(ReaderLibManager.class);
    target.mTracker = scope.getInstance(EventTracker.class);
  }
}
