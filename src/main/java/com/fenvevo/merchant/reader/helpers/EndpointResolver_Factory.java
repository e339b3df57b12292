/*
 * Builds EndpointResolver objects from two providers, one for IsMergedCheckoutEnabledUseCase and
 * one for EnvironmentHandler. get() resolves the use case first and the handler second, matching
 * the constructor's order, and passes both through newInstance. create() only wraps the providers
 * so that a component can call get() later.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.merchant.reader.usecase.IsMergedCheckoutEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata, but get() itself returns a new resolver each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EndpointResolver_Factory implements Factory<EndpointResolver> {
  private final Provider<IsMergedCheckoutEnabledUseCase> isMergedCheckoutEnabledUseCaseProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public EndpointResolver_Factory(
      Provider<IsMergedCheckoutEnabledUseCase> isMergedCheckoutEnabledUseCaseProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.isMergedCheckoutEnabledUseCaseProvider = isMergedCheckoutEnabledUseCaseProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public EndpointResolver get() {
    // The providers are read at call time, so the resolver gets whatever instances they return at
    // that moment rather than ones captured when the factory was made.
    return newInstance(isMergedCheckoutEnabledUseCaseProvider.get(), environmentHandlerProvider.get());
  }

  public static EndpointResolver_Factory create(
      Provider<IsMergedCheckoutEnabledUseCase> isMergedCheckoutEnabledUseCaseProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new EndpointResolver_Factory(isMergedCheckoutEnabledUseCaseProvider, environmentHandlerProvider);
  }

  public static EndpointResolver newInstance(
      IsMergedCheckoutEnabledUseCase isMergedCheckoutEnabledUseCase,
      EnvironmentHandler environmentHandler) {
    return new EndpointResolver(isMergedCheckoutEnabledUseCase, environmentHandler);
  }
}
