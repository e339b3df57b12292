/*
 * Constructs ListSelectionViewModel.Factory objects from a SavedStateRegistryOwner and a
 * default-arguments Bundle. ListSelectionViewModel_ListSelectionViewModelFactory_Impl reaches this
 * through get.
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
public final class ListSelectionViewModel_Factory_Factory {
  public static ListSelectionViewModel_Factory_Factory create() {
    return new ListSelectionViewModel_Factory_Factory();
  }

  public static ListSelectionViewModel.Factory newInstance(
      SavedStateRegistryOwner savedStateRegistryOwner, Bundle defaultArgs) {
    return new ListSelectionViewModel.Factory(savedStateRegistryOwner, defaultArgs);
  }

  /**
   * Forwards both arguments unchanged to newInstance; null checks, if any, lie with the Factory
   * constructor.
   */
  public ListSelectionViewModel.Factory get(SavedStateRegistryOwner savedStateRegistryOwner,
      Bundle defaultArgs) {
    return newInstance(savedStateRegistryOwner, defaultArgs);
  }
}
