/*
 * Constructs TxFailedViewModel.Factory objects from a SavedStateRegistryOwner and a
 * default-arguments Bundle. The assisted-factory adapter in this package reaches this through get.
 */
package com.fenvevo.merchant.reader.viewmodels;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TxFailedViewModel_Factory_Factory {
  public static TxFailedViewModel_Factory_Factory create() {
    return new TxFailedViewModel_Factory_Factory();
  }

  public static TxFailedViewModel.Factory newInstance(
      SavedStateRegistryOwner savedStateRegistryOwner, Bundle defaultArgs) {
    return new TxFailedViewModel.Factory(savedStateRegistryOwner, defaultArgs);
  }

  /**
   * Both arguments pass unchanged to newInstance; a new Factory is built on each call.
   */
  public TxFailedViewModel.Factory get(SavedStateRegistryOwner savedStateRegistryOwner,
      Bundle defaultArgs) {
    return newInstance(savedStateRegistryOwner, defaultArgs);
  }
}
