/*
 * Creates an AndroidLocationManager for a Toothpick scope by passing the constructor the value
 * scope.a returns for android.location.LocationManager, with no member injection afterwards. Both
 * scope-annotation checks return false, and the target scope is the registry scope itself.
 */
package com.fenvevo.merchant.location;

import p.a;

import toothpick.Scope;

public final class AndroidLocationManager$$Factory implements a<AndroidLocationManager> {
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
  public final AndroidLocationManager createInstance(Scope scope) {
    final Scope targetScope = getTargetScope(scope);
    AndroidLocationManager androidLocationManager = new AndroidLocationManager(
      /* locationManager */
      targetScope.a(android.location.LocationManager.class)
    );
    return androidLocationManager;
  }
}
