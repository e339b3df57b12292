/*
 * Adapts the two-argument assisted-factory interface of CardReaderPaymentAPIDrivenPageViewModel
 * onto CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory. create passes the saved-state
 * owner and default arguments unchanged to the delegate's get, which builds a new
 * CardReaderPaymentAPIDrivenPageViewModel.Factory on each call. The static create and
 * createFactoryProvider methods wrap one adapter instance in an InstanceFactory, so the provider
 * returns that same adapter on every get.
 */
package com.fenvevo.merchant.reader.viewmodels;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CardReaderPaymentAPIDrivenPageViewModel_CardReaderPaymentAPIDrivenPageViewModelAssistedFactory_Impl implements CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory {
  /**
   * The only collaborator; every Factory this adapter returns is built by it.
   */
  private final CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory delegateFactory;

  public CardReaderPaymentAPIDrivenPageViewModel_CardReaderPaymentAPIDrivenPageViewModelAssistedFactory_Impl(
      CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Nothing is cached here, so two calls with the same owner yield two distinct Factory objects.
   */
  @Override
  public CardReaderPaymentAPIDrivenPageViewModel.Factory create(SavedStateRegistryOwner owner,
      Bundle defaultArgs) {
    return delegateFactory.get(owner, defaultArgs);
  }

  /**
   * Both static methods build the same kind of provider around a single new adapter; they differ
   * only in returning the javax.inject or the Dagger Provider type.
   */
  public static Provider<CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory> create(
      CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory delegateFactory) {
    return InstanceFactory.create(new CardReaderPaymentAPIDrivenPageViewModel_CardReaderPaymentAPIDrivenPageViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CardReaderPaymentAPIDrivenPageViewModel.CardReaderPaymentAPIDrivenPageViewModelAssistedFactory> createFactoryProvider(
      CardReaderPaymentAPIDrivenPageViewModel_Factory_Factory delegateFactory) {
    return InstanceFactory.create(new CardReaderPaymentAPIDrivenPageViewModel_CardReaderPaymentAPIDrivenPageViewModelAssistedFactory_Impl(delegateFactory));
  }
}
