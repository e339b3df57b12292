/*
 * Saves and restores the fragment's mScreenData through a Bundle: save lets the superclass write
 * its fields first and then stores mScreenData as a Serializable, while restore reads it back
 * before delegating upward.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.model.Screen;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ApplicationSelectionFragment$$Icepick<T extends ApplicationSelectionFragment> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.fenvevo.merchant.ui.Fragments.ApplicationSelectionFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is no saved state, so the target is left untouched.
    if (state == null) return;
    target.mScreenData = (Screen) H.getSerializable(state, "mScreenData");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mScreenData", target.mScreenData);
  }
}
