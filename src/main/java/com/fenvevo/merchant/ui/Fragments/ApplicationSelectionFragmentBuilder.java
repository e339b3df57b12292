/*
 * Builds an ApplicationSelectionFragment whose arguments Bundle holds the Screen under the key
 * screenData, and later copies that value back into the fragment's mScreenData field.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.model.Screen;

public final class ApplicationSelectionFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public ApplicationSelectionFragmentBuilder(Screen screenData) {
    mArguments.putSerializable("screenData", screenData);
  }

  /**
   * Fails with IllegalStateException when the fragment has no arguments or lacks the screenData
   * key; a key that is present but holds null still passes and leaves mScreenData null.
   */
  public static final void injectArguments(ApplicationSelectionFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("screenData")) {
      throw new IllegalStateException("required argument screenData is not set");
    }
    target.mScreenData = (Screen) args.getSerializable("screenData");
  }

  public static ApplicationSelectionFragment newApplicationSelectionFragment(Screen screenData) {
    return new ApplicationSelectionFragmentBuilder(screenData).build();
  }

  public final ApplicationSelectionFragment build() {
    final ApplicationSelectionFragment fragment = new ApplicationSelectionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
