/*
 * Builds CardReaderPaymentAPIDrivenPageViewModel from a SavedStateHandle, its only constructor
 * input, so this class keeps no providers or fields.
 */
package com.fenvevo.merchant.reader.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardReaderPaymentAPIDrivenPageViewModel_Factory {
  public static CardReaderPaymentAPIDrivenPageViewModel_Factory create() {
    return new CardReaderPaymentAPIDrivenPageViewModel_Factory();
  }

  public static CardReaderPaymentAPIDrivenPageViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CardReaderPaymentAPIDrivenPageViewModel(savedStateHandle);
  }

  /**
   * Instance form of newInstance; each call returns a new view model, never a cached one.
   */
  public CardReaderPaymentAPIDrivenPageViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
