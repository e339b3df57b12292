/*
 * Saves and restores SendSmsBaseFragment's entered phone number and SMS state name as strings in a
 * Bundle through Icepick's helper. It chains to the parent injector so that superclass state is
 * handled in the same pass.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SendSmsBaseFragment$$Icepick<T extends SendSmsBaseFragment> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.fenvevo.merchant.ui.Fragments.SendSmsBaseFragment$$Icepick.", BUNDLERS);

  /**
   * A null Bundle, as on first creation, leaves both fields untouched.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mEnteredPhoneNumber = H.getString(state, "mEnteredPhoneNumber");
    target.mSmsState = H.getString(state, "mSmsState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mEnteredPhoneNumber", target.mEnteredPhoneNumber);
    H.putString(state, "mSmsState", target.mSmsState);
  }
}
