/*
 * Creates a new BluetoothHelper on every call from the value scope.a yields for Context.class,
 * uses the given scope unchanged as the target, and answers false to both scope-annotation checks.
 */
package com.fenvevo.merchant.helpers;

import android.content.Context;

import p.a;

import toothpick.Scope;

public final class BluetoothHelper$$Factory implements a<BluetoothHelper> {


  @Override
  public final BluetoothHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    return new com.fenvevo.merchant.helpers.BluetoothHelper(
      scope.a(Context.class)
    );
  }

  /**
   * @inheritDoc
   */
  @Override
  public final Scope getTargetScope(Scope scope) {
        return scope;
      }

  @Override
  public final boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public final boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
