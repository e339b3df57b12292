/*
 * Saves and restores the activity's mFlowState field in a Bundle under the key "mFlowState".
 * restore returns early on a null bundle and reads the field before calling super. save calls
 * super first and then writes the field.
 */
package com.fenvevo.merchant.ui.Activities;

import android.os.Bundle;

import com.fenvevo.merchant.serverdriven.FlowState;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CheckoutAPIDrivenPageActivity$$Icepick<T extends CheckoutAPIDrivenPageActivity> extends Injector.Object<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.fenvevo.merchant.ui.Activities.CheckoutAPIDrivenPageActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mFlowState = (FlowState) H.getSerializable(state, "mFlowState");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mFlowState", target.mFlowState);
  }
}
