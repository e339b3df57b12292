/*
 * Builds AppAuthManager objects for Dagger from six dependency Providers. The constructor, or
 * create, only stores the Providers. Each get() call resolves every one of them and hands the
 * results to newInstance, which calls the AppAuthManager constructor. Nothing is cached here, so
 * each get() returns a new AppAuthManager; whether the six dependencies are shared across calls
 * depends on the Providers passed in.
 */
package com.fenvevo.identity.auth.manager;

import com.fenvevo.base.common.environment.EnvironmentHandler;
import com.fenvevo.identity.auth.data.AuthRepository;
import com.fenvevo.identity.auth.helper.AuthErrorHelper;
import com.fenvevo.identity.auth.helper.MonitoringHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

@DaggerGenerated
public final class AppAuthManager_Factory implements Factory<AppAuthManager> {
  /**
   * Providers are held rather than resolved values, so no dependency is created until get() runs
   * and the factory can exist before its inputs do.
   */
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<MonitoringHelper> monitoringHelperProvider;

  private final Provider<AuthErrorHelper> authErrorHelperProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  /**
   * Only assigns fields and calls no Provider, so a failing binding surfaces at get(), not at
   * construction.
   */
  public AppAuthManager_Factory(Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<AuthErrorHelper> authErrorHelperProvider, Provider<AuthConfig> authConfigProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.monitoringHelperProvider = monitoringHelperProvider;
    this.authErrorHelperProvider = authErrorHelperProvider;
    this.authConfigProvider = authConfigProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public AppAuthManager get() {
    // Java evaluates these arguments left to right, so the Providers are queried in constructor
    // order, from authorizationService to environmentHandler, once each per call; if one throws,
    // the later ones are not called.
    return newInstance(authorizationServiceProvider.get(), repositoryProvider.get(), monitoringHelperProvider.get(), authErrorHelperProvider.get(), authConfigProvider.get(), environmentHandlerProvider.get());
  }

  public static AppAuthManager_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<AuthErrorHelper> authErrorHelperProvider, Provider<AuthConfig> authConfigProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new AppAuthManager_Factory(authorizationServiceProvider, repositoryProvider, monitoringHelperProvider, authErrorHelperProvider, authConfigProvider, environmentHandlerProvider);
  }

  /**
   * Builds an AppAuthManager straight from already-resolved objects without any Provider; get()
   * funnels through here, so both paths construct the manager the same way.
   */
  public static AppAuthManager newInstance(AuthorizationService authorizationService,
      AuthRepository repository, MonitoringHelper monitoringHelper,
      AuthErrorHelper authErrorHelper, AuthConfig authConfig,
      EnvironmentHandler environmentHandler) {
    return new AppAuthManager(authorizationService, repository, monitoringHelper, authErrorHelper, authConfig, environmentHandler);
  }
}
