/*
 * Supplies NetworkTracingSpanControllerImpl instances to Dagger through one shared factory object
 * that needs no dependencies. The singleton scope is only recorded as metadata, and get() builds a
 * new controller on every call, so keeping a single instance is up to whoever holds this factory.
 */
package com.fenvevo.base.analytics.observability.exporters.otel.span;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkTracingSpanControllerImpl_Factory implements Factory<NetworkTracingSpanControllerImpl> {
  @Override
  public NetworkTracingSpanControllerImpl get() {
    return newInstance();
  }

  public static NetworkTracingSpanControllerImpl_Factory create() {
    // Every create() call returns the same holder instance, which can be shared because the
    // factory keeps no fields.
    return InstanceHolder.INSTANCE;
  }

  public static NetworkTracingSpanControllerImpl newInstance() {
    return new NetworkTracingSpanControllerImpl();
  }

  public static final class InstanceHolder {
    private static final NetworkTracingSpanControllerImpl_Factory INSTANCE = new NetworkTracingSpanControllerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
