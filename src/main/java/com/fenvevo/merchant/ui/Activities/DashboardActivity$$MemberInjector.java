/*
 * Sets DashboardActivity's mTracker to the value the given scope returns for the EventTracker
 * class.
 */
package com.fenvevo.merchant.ui.Activities;

import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class DashboardActivity$$MemberInjector implements d_2<DashboardActivity> {
  @Override public void inject(DashboardActivity target, Scope scope) {
    target.mTracker = scope.a(EventTracker.class);
  }
}
