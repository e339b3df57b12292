/*
 * Adapts TxFailedViewModel.TxFailedViewModelAssistedFactory onto
 * TxFailedViewModel_Factory_Factory. create forwards the owner and default arguments to the
 * delegate's get. The static methods wrap one adapter in an InstanceFactory, whose get always
 * returns that adapter.
 */
package com.fenvevo.merchant.reader.viewmodels;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TxFailedViewModel_TxFailedViewModelAssistedFactory_Impl implements TxFailedViewModel.TxFailedViewModelAssistedFactory {
  /**
   * Sole collaborator; each create call is forwarded to it.
   */
  private final TxFailedViewModel_Factory_Factory delegateFactory;

  public TxFailedViewModel_TxFailedViewModelAssistedFactory_Impl(
      TxFailedViewModel_Factory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns a new TxFailedViewModel.Factory per call; nothing is kept between calls.
   */
  @Override
  public TxFailedViewModel.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs) {
    return delegateFactory.get(owner, defaultArgs);
  }

  /**
   * Both static methods build equivalent providers; only the Provider type differs.
   */
  public static Provider<TxFailedViewModel.TxFailedViewModelAssistedFactory> create(
      TxFailedViewModel_Factory_Factory delegateFactory) {
    return InstanceFactory.create(new TxFailedViewModel_TxFailedViewModelAssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TxFailedViewModel.TxFailedViewModelAssistedFactory> createFactoryProvider(
      TxFailedViewModel_Factory_Factory delegateFactory) {
    return InstanceFactory.create(new TxFailedViewModel_TxFailedViewModelAssistedFactory_Impl(delegateFactory));
  }
}
