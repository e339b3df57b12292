/*
 * Lets the injector create AnalyticsTrackerStubImpl with its no-argument constructor, building a
 * new object on each createInstance call without reading the scope it is given.
 */
package com.fenvevo.merchant.tracking;

import p.Factory;

import toothpick.Scope;

public final class AnalyticsTrackerStubImpl$$Factory implements Factory<AnalyticsTrackerStubImpl> {
  @Override
  public AnalyticsTrackerStubImpl createInstance(Scope scope) {
    return new AnalyticsTrackerStubImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the given scope unchanged as the target.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
