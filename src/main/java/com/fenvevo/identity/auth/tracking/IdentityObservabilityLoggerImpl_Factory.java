/*
 * Supplies IdentityObservabilityLoggerImpl objects to Dagger. The single Provider is stored at
 * construction and resolved on each get(), and newInstance passes its value to a newly constructed
 * IdentityObservabilityLoggerImpl.
 */
package com.fenvevo.identity.auth.tracking;

import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IdentityObservabilityLoggerImpl_Factory implements Factory<IdentityObservabilityLoggerImpl> {
  /**
   * Despite its name, this holds a javax Provider wrapping an ObservabilityProvider, not the
   * ObservabilityProvider itself; each get() call on it yields the instance passed on.
   */
  private final Provider<ObservabilityProvider> observabilityProvider;

  public IdentityObservabilityLoggerImpl_Factory(
      Provider<ObservabilityProvider> observabilityProvider) {
    this.observabilityProvider = observabilityProvider;
  }

  @Override
  public IdentityObservabilityLoggerImpl get() {
    return newInstance(observabilityProvider.get());
  }

  public static IdentityObservabilityLoggerImpl_Factory create(
      Provider<ObservabilityProvider> observabilityProvider) {
    return new IdentityObservabilityLoggerImpl_Factory(observabilityProvider);
  }

  public static IdentityObservabilityLoggerImpl newInstance(
      ObservabilityProvider observabilityProvider) {
    return new IdentityObservabilityLoggerImpl(observabilityProvider);
  }
}
