/*
 * A Dagger factory for IdentityObservabilityLoggerImpl. It pairs the ObservabilityProvider with
 * LocaleUtils. Both providers are resolved at the moment get() runs, and the scope metadata is
 * empty, so each call constructs a separate logger from whatever those providers return then.
 */
package com.fenvevo.identity.login.observability;

import com.fenvevo.core.datetime.utils.LocaleUtils;
import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.fenvevo.identity.auth.implementation.di.IdentityObservability")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityObservabilityLoggerImpl_Factory implements Factory<IdentityObservabilityLoggerImpl> {
  // Held unresolved until get(), so building the factory itself does no dependency work.
  private final Provider<ObservabilityProvider> observabilityProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  public IdentityObservabilityLoggerImpl_Factory(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    this.observabilityProvider = observabilityProvider;
    this.localeUtilsProvider = localeUtilsProvider;
  }

  @Override
  public IdentityObservabilityLoggerImpl get() {
    // Eager resolution, in contrast to the Lazy wrapping used for
    // AppAuthObservabilityLoggingContract.
    return newInstance(observabilityProvider.get(), localeUtilsProvider.get());
  }

  public static IdentityObservabilityLoggerImpl_Factory create(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<LocaleUtils> localeUtilsProvider) {
    return new IdentityObservabilityLoggerImpl_Factory(observabilityProvider, localeUtilsProvider);
  }

  // Lets callers that already hold both objects skip the providers.
  public static IdentityObservabilityLoggerImpl newInstance(
      ObservabilityProvider observabilityProvider, LocaleUtils localeUtils) {
    return new IdentityObservabilityLoggerImpl(observabilityProvider, localeUtils);
  }
}
