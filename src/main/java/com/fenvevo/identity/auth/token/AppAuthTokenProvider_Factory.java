/*
 * Supplies AppAuthTokenProvider objects to Dagger. It keeps five Providers and, on each get(),
 * pulls one value from each. It then forwards those values through newInstance to the
 * AppAuthTokenProvider constructor, returning a new instance every time. It takes the same five
 * dependency types as AppAuthForceRefreshTokenProvider_Factory, and no state is shared between the
 * two factories.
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
public final class AppAuthTokenProvider_Factory implements Factory<AppAuthTokenProvider> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<MonitoringHelper> monitoringHelperProvider;

  private final Provider<AuthErrorHelper> authErrorHelperProvider;

  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  /**
   * Storing Providers instead of values defers creation of the AuthorizationService, repository,
   * helpers and dispatcher source until get() runs.
   */
  public AppAuthTokenProvider_Factory(Provider<AuthorizationService> authorizationServiceProvider,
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
  public AppAuthTokenProvider get() {
    // Arguments are evaluated left to right, so authorizationService is resolved first and the
    // dispatcher source last; if a Provider throws, the later ones are not called and no instance
    // is returned.
    return newInstance(authorizationServiceProvider.get(), repositoryProvider.get(), monitoringHelperProvider.get(), authErrorHelperProvider.get(), coroutinesDispatcherProvider.get());
  }

  /**
   * Returns a new factory wrapping the same five Providers; nothing is resolved until its get() is
   * called.
   */
  public static AppAuthTokenProvider_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<MonitoringHelper> monitoringHelperProvider,
      Provider<AuthErrorHelper> authErrorHelperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new AppAuthTokenProvider_Factory(authorizationServiceProvider, repositoryProvider, monitoringHelperProvider, authErrorHelperProvider, coroutinesDispatcherProvider);
  }

  /**
   * Because get() routes through here, changing the AppAuthTokenProvider constructor means
   * updating this parameter list and the argument order in get() together.
   */
  public static AppAuthTokenProvider newInstance(AuthorizationService authorizationService,
      AuthRepository repository, MonitoringHelper monitoringHelper,
      AuthErrorHelper authErrorHelper,
      CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new AppAuthTokenProvider(authorizationService, repository, monitoringHelper, authErrorHelper, coroutinesDispatcherProvider);
  }
}
