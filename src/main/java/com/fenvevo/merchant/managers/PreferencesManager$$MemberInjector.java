/*
 * Assigns the BluetoothHelper from the given toothpick scope to a PreferencesManager's
 * mBluetoothHelper field.
 */
package com.fenvevo.merchant.managers;

import com.fenvevo.merchant.helpers.BluetoothHelper;

import p.MemberInjector;

import toothpick.Scope;

public final class PreferencesManager$$MemberInjector implements MemberInjector<PreferencesManager> {
  @Override public final void inject(PreferencesManager target, Scope scope) {
    target.mBluetoothHelper = scope.getInstance(BluetoothHelper.class);
  }
}
