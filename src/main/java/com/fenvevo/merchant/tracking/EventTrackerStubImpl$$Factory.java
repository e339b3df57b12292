/*
 * Supplies EventTrackerStubImpl to the injector, constructing one on each request; the scope
 * argument goes unused when creating it.
 */
package com.fenvevo.merchant.tracking;

import p.Factory;

import toothpick.Scope;

public final class EventTrackerStubImpl$$Factory implements Factory<EventTrackerStubImpl> {
  @Override
  public EventTrackerStubImpl createInstance(Scope scope) {
    return new EventTrackerStubImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, reporting no scope or singleton annotation on the class.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
