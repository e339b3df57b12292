/*
 * Puts a Screen into an argument Bundle under "screenData" and builds a ChoosePaymentTypeFragment
 * carrying it. injectArguments, called from the fragment's onCreate, later reads it back into
 * mScreenData.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.model.Screen;

public final class ChoosePaymentTypeFragmentBuilder {
  public final Bundle mArguments = new Bundle();

  public static ChoosePaymentTypeFragment newChoosePaymentTypeFragment(Screen screenData) {
    return new ChoosePaymentTypeFragmentBuilder(screenData).build();
  }

  public ChoosePaymentTypeFragmentBuilder(Screen screenData) {
    mArguments.putSerializable("screenData", screenData);
  }

  public final ChoosePaymentTypeFragment build() {
    ChoosePaymentTypeFragment fragment = new ChoosePaymentTypeFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(ChoosePaymentTypeFragment fragment) {
    Bundle args = fragment.getArguments();
    // Both checks throw IllegalStateException, so a fragment created without these arguments fails
    // in onCreate.
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("screenData")) {
      throw new IllegalStateException("required argument screenData is not set");
    }
    fragment.mScreenData = (Screen) args.getSerializable("screenData");
  }
}
