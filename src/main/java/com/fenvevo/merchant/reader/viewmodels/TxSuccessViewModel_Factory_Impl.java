/*
 * Implements TxSuccessViewModel.Factory by handing each SavedStateHandle to
 * TxSuccessViewModel_Factory.get, which adds the injected use cases. The static methods wrap one
 * adapter in an InstanceFactory provider.
 */
package com.fenvevo.merchant.reader.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TxSuccessViewModel_Factory_Impl implements TxSuccessViewModel.Factory {
  /**
   * Supplies both use cases, so this adapter passes along only the handle.
   */
  private final TxSuccessViewModel_Factory delegateFactory;

  public TxSuccessViewModel_Factory_Impl(TxSuccessViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call builds a new TxSuccessViewModel with freshly fetched use cases.
   */
  @Override
  public TxSuccessViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * The provider returns the same adapter on every get; the two static methods differ only in
   * Provider type.
   */
  public static Provider<TxSuccessViewModel.Factory> create(TxSuccessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TxSuccessViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TxSuccessViewModel.Factory> createFactoryProvider(
      TxSuccessViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TxSuccessViewModel_Factory_Impl(delegateFactory));
  }
}
