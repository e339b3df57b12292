/*
 * Builds ListSelectionViewModel from a SavedStateHandle alone, so it holds no providers and needs
 * no setup before get.
 */
package com.fenvevo.merchant.reader.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListSelectionViewModel_Factory {
  public static ListSelectionViewModel_Factory create() {
    return new ListSelectionViewModel_Factory();
  }

  public static ListSelectionViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ListSelectionViewModel(savedStateHandle);
  }

  /**
   * Delegates to newInstance, giving a new view model on each call.
   */
  public ListSelectionViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }
}
