/*
 * Sets SendSmsActivity's mTracker to the value the given scope returns for the EventTracker class.
 */
package com.fenvevo.merchant.ui.Activities;

import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class SendSmsActivity$$MemberInjector implements d_2<SendSmsActivity> {
  @Override public void inject(SendSmsActivity target, Scope scope) {
    target.mTracker = scope.a(EventTracker.class);
  }
}
