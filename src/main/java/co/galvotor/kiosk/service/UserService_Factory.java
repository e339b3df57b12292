/*
 * Wires UserService to an AccountService and a FirebaseAnalytics instance; get() pulls one value
 * from each provider and builds the service through newInstance.
 */
package co.galvotor.kiosk.service;

import co.galvotor.kiosk.service.account.AccountService;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserService_Factory implements Factory<UserService> {
  private final Provider<AccountService> accountServiceProvider;

  /**
   * Analytics comes from its own provider, so a FirebaseAnalytics binding has to exist in the
   * graph for this factory to resolve.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public UserService_Factory(Provider<AccountService> accountServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserService get() {
    // Each call resolves both providers again and returns a new UserService; the Singleton scope
    // takes effect only when a caching wrapper sits around this factory.
    return newInstance(accountServiceProvider.get(), analyticsProvider.get());
  }

  public static UserService_Factory create(Provider<AccountService> accountServiceProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new UserService_Factory(accountServiceProvider, analyticsProvider);
  }

  public static UserService newInstance(AccountService accountService,
      FirebaseAnalytics analytics) {
    return new UserService(accountService, analytics);
  }
}
