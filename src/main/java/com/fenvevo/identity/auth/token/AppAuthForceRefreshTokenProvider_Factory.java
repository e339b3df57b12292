/*
 * Supplies AppAuthForceRefreshTokenProvider objects to Dagger from five Providers. The constructor
 * and create only store them. Each get() resolves all five in parameter order and passes the
 * values to newInstance, which calls the target constructor, so every call yields a new instance.
 * Its dependency types are the same as those of AppAuthTokenProvider_Factory; only the constructed
 * class differs.
 */
package com.fenvevo.identity.auth.token;

import com.fenvevo.base.CoroutinesDispatcherProvider;
import com.fenvevo.identity.auth.data.AuthRepository;
import com.fenvevo.identity.auth.helper.AuthErrorHelper;
import com.fenvevo.identity.auth.helper.MonitoringHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

@DaggerGenerated
public final class AppAuthForceRefreshTokenProvider_Factory implements Factory<AppAuthForceRefreshTokenProvider> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<MonitoringHelper> monitoringHelperProvider;

  private final Provider<AuthErrorHelper> authErrorHelperProvider;

  /**
   * Whatever CoroutinesDispatcherProvider the graph binds here is what each new token provider
   * receives.
   */
  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  public AppAuthForceRefreshTokenProvider_Factory(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<AuthErrorHelper> authErrorHelperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.monitoringHelperProvider = monitoringHelperProvider;
    this.authErrorHelperProvider = authErrorHelperProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public AppAuthForceRefreshTokenProvider get() {
    // Each Provider is queried exactly once per get() call, left to right; an exception from any
    // of them propagates and no instance is built.
    return newInstance(authorizationServiceProvider.get(), repositoryProvider.get(), monitoringHelperProvider.get(), authErrorHelperProvider.get(), coroutinesDispatcherProvider.get());
  }

  public static AppAuthForceRefreshTokenProvider_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<AuthErrorHelper> authErrorHelperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new AppAuthForceRefreshTokenProvider_Factory(authorizationServiceProvider, repositoryProvider, monitoringHelperProvider, authErrorHelperProvider, coroutinesDispatcherProvider);
  }

  /**
   * Constructs directly from resolved values; because get() also routes through here, a change to
   * the target constructor's parameters must be mirrored in this list and in both call sites in
   * this class.
   */
  public static AppAuthForceRefreshTokenProvider newInstance(
      AuthorizationService authorizationService, AuthRepository repository,
      MonitoringHelper monitoringHelper, AuthErrorHelper authErrorHelper,
      CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new AppAuthForceRefreshTokenProvider(authorizationService, repository, monitoringHelper, authErrorHelper, coroutinesDispatcherProvider);
  }
}
