/*
 * Fills the BluetoothHelper field of a BtSmartScannerFactory from the given Toothpick scope, so
 * the factory holds its helper before create is called.
 */
package com.fenvevo.merchant;

import p.MemberInjector;

import toothpick.Scope;

@SuppressWarnings({"CheckStyle"})
public final class BtSmartScannerFactory$$MemberInjector implements MemberInjector<com.fenvevo.merchant.BtSmartScannerFactory> {
  @Override
  public final void inject(com.fenvevo.merchant.BtSmartScannerFactory targetObject, Scope scope) {
    targetObject.mBluetoothHelper = (com.fenvevo.merchant.helpers.BluetoothHelper)scope.a(com.fenvevo.merchant.helpers.BluetoothHelper.class);
  }
}
