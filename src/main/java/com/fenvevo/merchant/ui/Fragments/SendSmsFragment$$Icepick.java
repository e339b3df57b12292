/*
 * Extends the base Icepick injector so it also saves SendSmsFragment's screen data as a
 * Serializable and its transaction code as a string. Restore sets these fields before delegating
 * to the base, and save lets the base write first, so both levels share one Bundle.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.model.Screen;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SendSmsFragment$$Icepick<T extends SendSmsFragment> extends SendSmsBaseFragment$$Icepick<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.fenvevo.merchant.ui.Fragments.SendSmsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mScreenData = (Screen) H.getSerializable(state, "mScreenData");
    target.mTransactionCode = H.getString(state, "mTransactionCode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mScreenData", target.mScreenData);
    H.putString(state, "mTransactionCode", target.mTransactionCode);
  }
}
