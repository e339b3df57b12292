/*
 * Fills mTracker on an already constructed JsonRpcHttpClient with the value scope.a returns for
 * EventTracker.class.
 */
package com.fenvevo.merchant.jsonRpcUtilities;

import com.fenvevo.merchant.tracking.EventTracker;

import p.d_2;

import toothpick.Scope;

public final class JsonRpcHttpClient$$MemberInjector implements d_2<JsonRpcHttpClient> {
  @Override public final void inject(JsonRpcHttpClient target, Scope scope) {
    target.mTracker = scope.a(EventTracker.class);
  }
}
