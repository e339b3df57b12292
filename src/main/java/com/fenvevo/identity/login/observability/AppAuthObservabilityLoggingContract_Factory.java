/*
 * A Dagger factory for AppAuthObservabilityLoggingContract. Unlike the factories beside it, it
 * hands both dependencies over as Lazy wrappers instead of resolved objects. The observability
 * provider and the feature-flag contract are therefore only looked up when the contract first
 * calls get() on them.
 */
package com.fenvevo.identity.login.observability;

import com.fenvevo.identity.auth.api.contracts.AuthFeatureFlagsContract;
import com.fenvevo.observabilitylib.ObservabilityProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class AppAuthObservabilityLoggingContract_Factory implements Factory<AppAuthObservabilityLoggingContract> {
  // Held unresolved; get() wraps it instead of calling it.
  private final Provider<ObservabilityProvider> observabilityProvider;

  private final Provider<AuthFeatureFlagsContract> authFeatureFlagsContractProvider;

  public AppAuthObservabilityLoggingContract_Factory(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<AuthFeatureFlagsContract> authFeatureFlagsContractProvider) {
    this.observabilityProvider = observabilityProvider;
    this.authFeatureFlagsContractProvider = authFeatureFlagsContractProvider;
  }

  @Override
  public AppAuthObservabilityLoggingContract get() {
    // DoubleCheck.lazy memoizes the first value each wrapper yields. Fresh wrappers are made on
    // every call, so that caching is per created contract, not shared between them.
    return newInstance(DoubleCheck.lazy(observabilityProvider), DoubleCheck.lazy(authFeatureFlagsContractProvider));
  }

  public static AppAuthObservabilityLoggingContract_Factory create(
      Provider<ObservabilityProvider> observabilityProvider,
      Provider<AuthFeatureFlagsContract> authFeatureFlagsContractProvider) {
    return new AppAuthObservabilityLoggingContract_Factory(observabilityProvider, authFeatureFlagsContractProvider);
  }

  // Takes Lazy values so a caller can build the contract without forcing either dependency to be
  // created.
  public static AppAuthObservabilityLoggingContract newInstance(
      Lazy<ObservabilityProvider> observabilityProvider,
      Lazy<AuthFeatureFlagsContract> authFeatureFlagsContract) {
    return new AppAuthObservabilityLoggingContract(observabilityProvider, authFeatureFlagsContract);
  }
}
