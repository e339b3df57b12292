/*
 * Fills mBluetoothHelper of a PinPlusNoAudioCableFragment with the object scope.a returns for the
 * BluetoothHelper class, cast to BluetoothHelper.
 */
package com.fenvevo.merchant.ui.Fragments;

import p.d_2;

import toothpick.Scope;

public final class PinPlusNoAudioCableFragment$$MemberInjector implements d_2<com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment> {
	@Override public final void inject(com.fenvevo.merchant.ui.Fragments.PinPlusNoAudioCableFragment target, Scope scope) {
		target.mBluetoothHelper = (com.fenvevo.merchant.helpers.BluetoothHelper)scope.a(com.fenvevo.merchant.helpers.BluetoothHelper.class);
	}
}
