/*
 * Dagger factory that builds LoginIntentProvider from four injected dependencies. The constructor
 * or create stores one Provider per dependency. Each get call asks every provider for a value in a
 * fixed order: toggle, auth request provider, affiliate model, logger. It then passes them to
 * newInstance, which calls the LoginIntentProvider constructor directly. The factory keeps no
 * instance of its own, so repeated get calls build new objects; the singleton scope recorded on
 * the class is applied by whatever wraps this factory.
 */
package com.fenvevo.merchant.reader.identitylib.helpers;

import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider;
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle;
import com.fenvevo.identity.login.observability.IdentityObservabilityLogger;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation only records that the bound type is a singleton for the component; nothing
 * in this class enforces it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginIntentProvider_Factory implements Factory<LoginIntentProvider> {
  private final Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider;

  private final Provider<AuthRequestProvider> authRequestProvider;

  private final Provider<AffiliateModel> affiliateModelProvider;

  private final Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider;

  public LoginIntentProvider_Factory(
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<AuthRequestProvider> authRequestProvider,
      Provider<AffiliateModel> affiliateModelProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider) {
    this.identityAuthLoginToggleProvider = identityAuthLoginToggleProvider;
    this.authRequestProvider = authRequestProvider;
    this.affiliateModelProvider = affiliateModelProvider;
    this.identityObservabilityLoggerProvider = identityObservabilityLoggerProvider;
  }

  @Override
  public LoginIntentProvider get() {
    return newInstance(identityAuthLoginToggleProvider.get(), authRequestProvider.get(), affiliateModelProvider.get(), identityObservabilityLoggerProvider.get());
  }

  public static LoginIntentProvider_Factory create(
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<AuthRequestProvider> authRequestProvider,
      Provider<AffiliateModel> affiliateModelProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider) {
    return new LoginIntentProvider_Factory(identityAuthLoginToggleProvider, authRequestProvider, affiliateModelProvider, identityObservabilityLoggerProvider);
  }

  // Builds the object from ready values without touching any Provider; the argument order must
  // match the LoginIntentProvider constructor exactly.
  public static LoginIntentProvider newInstance(IdentityAuthLoginToggle identityAuthLoginToggle,
      AuthRequestProvider authRequestProvider, AffiliateModel affiliateModel,
      IdentityObservabilityLogger identityObservabilityLogger) {
    return new LoginIntentProvider(identityAuthLoginToggle, authRequestProvider, affiliateModel, identityObservabilityLogger);
  }
}
