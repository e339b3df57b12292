/*
 * Exposes the connection-token fetch timeout in milliseconds, read from
 * DefaultConnectionTokenManagementModule.INSTANCE, as a Dagger Factory of Long. The factory needs
 * no dependencies, so create returns one shared instance held in InstanceHolder instead of
 * building a new one.
 */
package com.stripe.stripeterminal.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.stripe.jvmcore.dagger.ConnectionTokenManagement")
@DaggerGenerated
public final class DefaultConnectionTokenManagementModule_ProvideConnectionTokenFetchTimeoutMsFactory implements Factory<Long> {
  @Override
  public Long get() {
    return provideConnectionTokenFetchTimeoutMs();
  }

  public static DefaultConnectionTokenManagementModule_ProvideConnectionTokenFetchTimeoutMsFactory create(
      ) {
    // Every create call returns the same object, because the factory has no fields that could
    // differ between callers.
    return InstanceHolder.INSTANCE;
  }

  public static long provideConnectionTokenFetchTimeoutMs() {
    // Returns a primitive long, so there is no null to check; get boxes it into a Long.
    return DefaultConnectionTokenManagementModule.INSTANCE.provideConnectionTokenFetchTimeoutMs();
  }

  /**
   * The shared factory is built when this holder class is first initialized, which the JVM does
   * once.
   */
  public abstract static class InstanceHolder {
    static final DefaultConnectionTokenManagementModule_ProvideConnectionTokenFetchTimeoutMsFactory INSTANCE = new DefaultConnectionTokenManagementModule_ProvideConnectionTokenFetchTimeoutMsFactory();
  }
}
