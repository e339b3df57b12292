/*
 * Builds MerchantEnvironmentModifier instances for Dagger in the same way as the metric variant:
 * UserDetailsProvider and EnvironmentHandler each arrive in their own Lazy, so building the
 * modifier resolves neither.
 */
package com.fenvevo.base.analytics.observability.modifiers;

import com.fenvevo.base.common.config.UserDetailsProvider;
import com.fenvevo.base.common.environment.EnvironmentHandler;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MerchantEnvironmentModifier_Factory implements Factory<MerchantEnvironmentModifier> {
  private final Provider<UserDetailsProvider> userDetailsProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public MerchantEnvironmentModifier_Factory(Provider<UserDetailsProvider> userDetailsProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.userDetailsProvider = userDetailsProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public MerchantEnvironmentModifier get() {
    // Fresh wrappers per get() mean two modifiers built by this factory each resolve and cache
    // their dependencies separately, on first read.
    return newInstance(DoubleCheck.lazy(userDetailsProvider), DoubleCheck.lazy(environmentHandlerProvider));
  }

  public static MerchantEnvironmentModifier_Factory create(
      Provider<UserDetailsProvider> userDetailsProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new MerchantEnvironmentModifier_Factory(userDetailsProvider, environmentHandlerProvider);
  }

  /**
   * Takes ready-made Lazy handles, so a caller can supply its own Lazy values without going
   * through the providers.
   */
  public static MerchantEnvironmentModifier newInstance(Lazy<UserDetailsProvider> userDetailsProvider,
      Lazy<EnvironmentHandler> environmentHandler) {
    return new MerchantEnvironmentModifier(userDetailsProvider, environmentHandler);
  }
}
