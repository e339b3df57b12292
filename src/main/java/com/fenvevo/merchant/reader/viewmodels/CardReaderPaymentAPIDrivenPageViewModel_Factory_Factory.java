/*
 * Constructs CardReaderPaymentAPIDrivenPageViewModel.Factory objects from a
 * SavedStateRegistryOwner and a default-arguments Bundle. The assisted-factory adapter calls get,
 * which forwards to newInstance.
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
public final class CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory {
  public static CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory create() {
    return new CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory();
  }

  /**
   * Both arguments go unchanged into the Factory constructor; no null check happens here, so any
   * rule on them is enforced by that constructor.
   */
  public static CardReaderPaymentAPIDrivenPageViewModel.Factory newInstance(
      SavedStateRegistryOwner savedStateRegistryOwner, Bundle defaultArgs) {
    return new CardReaderPaymentAPIDrivenPageViewModel.Factory(savedStateRegistryOwner, defaultArgs);
  }

  /**
   * Returns a fresh Factory per call; no instance is kept.
   */
  public CardReaderPaymentAPIDrivenPageViewModel.Factory get(
      SavedStateRegistryOwner savedStateRegistryOwner, Bundle defaultArgs) {
    return newInstance(savedStateRegistryOwner, defaultArgs);
  }
}
