/*
 * Builds TxFailedViewModel from a SavedStateHandle alone, so no providers are stored.
 */
package com.fenvevo.merchant.reader.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TxFailedViewModel_Factory {
  public static TxFailedViewModel_Factory create() {
    return new TxFailedViewModel_Factory();
  }

  public static TxFailedViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new TxFailedViewModel(savedStateHandle);
  }

  /**
   * Calls newInstance, so each get returns a new view model.
   */
  public TxFailedViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
