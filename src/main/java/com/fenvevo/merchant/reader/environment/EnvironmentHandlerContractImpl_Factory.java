/*
 * Supplies EnvironmentHandlerContractImpl objects to a Dagger graph. The factory holds a Provider
 * of EnvironmentHandler. Each get() pulls a handler from that provider and passes it to
 * newInstance, which calls the constructor. create() is the static entry that wraps a provider,
 * and newInstance() builds an object directly from a handler that has already been resolved.
 */
package com.fenvevo.merchant.reader.environment;

import com.fenvevo.core.system.environment.EnvironmentHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentHandlerContractImpl_Factory implements Factory<EnvironmentHandlerContractImpl> {
  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public EnvironmentHandlerContractImpl_Factory(
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public EnvironmentHandlerContractImpl get() {
    // The handler is resolved at call time, not when the factory is built, so each get() uses
    // whatever the provider returns at that moment.
    return newInstance(environmentHandlerProvider.get());
  }

  public static EnvironmentHandlerContractImpl_Factory create(
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new EnvironmentHandlerContractImpl_Factory(environmentHandlerProvider);
  }

  public static EnvironmentHandlerContractImpl newInstance(
      EnvironmentHandler environmentHandler) {
    return new EnvironmentHandlerContractImpl(environmentHandler);
  }
}
