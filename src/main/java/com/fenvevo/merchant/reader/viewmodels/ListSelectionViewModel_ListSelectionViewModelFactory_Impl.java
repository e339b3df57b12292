/*
 * Implements ListSelectionViewModel.ListSelectionViewModelFactory by forwarding the owner and
 * default arguments to ListSelectionViewModel_Factory_Factory.get, which builds a new
 * ListSelectionViewModel.Factory. The static methods wrap one adapter in an InstanceFactory so
 * every get on the provider returns it.
 */
package com.fenvevo.merchant.reader.viewmodels;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ListSelectionViewModel_ListSelectionViewModelFactory_Impl implements ListSelectionViewModel.ListSelectionViewModelFactory {
  /**
   * Source of every Factory this adapter returns.
   */
  private final ListSelectionViewModel_Factory_Factory delegateFactory;

  public ListSelectionViewModel_ListSelectionViewModelFactory_Impl(
      ListSelectionViewModel_Factory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * No caching: each call yields a distinct Factory, even for the same owner.
   */
  @Override
  public ListSelectionViewModel.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs) {
    return delegateFactory.get(owner, defaultArgs);
  }

  /**
   * Both static methods produce equivalent providers and differ only in the Provider type
   * returned.
   */
  public static Provider<ListSelectionViewModel.ListSelectionViewModelFactory> create(
      ListSelectionViewModel_Factory_Factory delegateFactory) {
    return InstanceFactory.create(new ListSelectionViewModel_ListSelectionViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ListSelectionViewModel.ListSelectionViewModelFactory> createFactoryProvider(
      ListSelectionViewModel_Factory_Factory delegateFactory) {
    return InstanceFactory.create(new ListSelectionViewModel_ListSelectionViewModelFactory_Impl(delegateFactory));
  }
}
