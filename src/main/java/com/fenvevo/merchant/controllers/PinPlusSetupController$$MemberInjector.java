/*
 * Fills the four injected fields of a PinPlusSetupController: the Bluetooth helper, reader library
 * manager, quality indicator event handler and location manager. Each is assigned from a scope
 * call keyed by that dependency's class, and the factory runs this right after construction.
 */
package com.fenvevo.merchant.controllers;

import com.fenvevo.merchant.cardreader.ReaderLibManager;
import com.fenvevo.merchant.helpers.BluetoothHelper;
import com.fenvevo.merchant.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.location.LocationManager;

import p.d_2;

import toothpick.Scope;

public final class PinPlusSetupController$$MemberInjector implements d_2<PinPlusSetupController> {

	@Override
	@SuppressWarnings("unchecked")
	public final void inject(PinPlusSetupController target, Scope scope) {
		target.mBluetoothHelper = scope.a(BluetoothHelper.class);
		target.mReaderLibManager = scope.a(ReaderLibManager.class);
		target.mQualityEventHandler = scope.a(ReaderQualityIndicatorEventHandler.class);
		target.mLocationManager = scope.a(LocationManager.class);
	}
}
