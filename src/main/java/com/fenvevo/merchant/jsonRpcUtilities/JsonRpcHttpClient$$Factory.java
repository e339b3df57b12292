/*
 * Builds a JsonRpcHttpClient for a Toothpick scope in two steps. The constructor receives the
 * value targetScope.a returns for v.class, and then memberInjector sets mTracker. Injection must
 * come after construction because the tracker is not a constructor argument.
 */
package com.fenvevo.merchant.jsonRpcUtilities;

import l.v;

import p.a;
import p.d_2;

import toothpick.Scope;

public final class JsonRpcHttpClient$$Factory implements a<JsonRpcHttpClient> {
  public d_2<JsonRpcHttpClient> memberInjector = new JsonRpcHttpClient$$MemberInjector();

  @Override
  public final boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public final boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public final Scope getTargetScope(Scope registryScope) {
    return registryScope;
  }

  @Override
  public final JsonRpcHttpClient createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    JsonRpcHttpClient jsonRpcHttpClient = new JsonRpcHttpClient(
      /* httpClient */
      targetScope.a(v.class)
    );
    memberInjector.inject(jsonRpcHttpClient, targetScope);
    return jsonRpcHttpClient;
  }
}
