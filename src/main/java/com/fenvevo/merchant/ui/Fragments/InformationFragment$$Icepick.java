/*
 * Copies the fragment's mScreenData field into and out of a Bundle so the screen description
 * survives recreation. save writes it under a prefixed key and restore reads it back, and both
 * hand off to the parent injector for inherited state.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.model.Screen;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class InformationFragment$$Icepick<T extends com.fenvevo.merchant.ui.Fragments.InformationFragment> extends icepick.Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new icepick.Injector.Helper("com.fenvevo.merchant.ui.Fragments.InformationFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means the fragment is being created for the first time, so the field is left
    // untouched.
    if (state == null) return;
    target.mScreenData = H.getSerializable(state, "mScreenData");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mScreenData", target.mScreenData);
  }
}
