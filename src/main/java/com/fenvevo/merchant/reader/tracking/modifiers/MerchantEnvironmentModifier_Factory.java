/*
 * Supplies MerchantEnvironmentModifier objects to Dagger's graph. It stores providers for
 * UserDetailsProvider and EnvironmentHandler; get() turns each into a Lazy and passes both to
 * newInstance(), which also accepts Lazy values built elsewhere.
 */
package com.fenvevo.merchant.reader.tracking.modifiers;

import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;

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
  /**
   * Holds a Provider that yields UserDetailsProvider instances; the field shares its name with the
   * dependency type.
   */
  private final Provider<UserDetailsProvider> userDetailsProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public MerchantEnvironmentModifier_Factory(Provider<UserDetailsProvider> userDetailsProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.userDetailsProvider = userDetailsProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public MerchantEnvironmentModifier get() {
    // Nothing is resolved here: each provider is only queried when the new modifier first calls
    // get() on the matching Lazy, and that result is then cached in the Lazy.
    return newInstance(DoubleCheck.lazy(userDetailsProvider), DoubleCheck.lazy(environmentHandlerProvider));
  }

  public static MerchantEnvironmentModifier_Factory create(Provider<UserDetailsProvider> userDetailsProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new MerchantEnvironmentModifier_Factory(userDetailsProvider, environmentHandlerProvider);
  }

  public static MerchantEnvironmentModifier newInstance(Lazy<UserDetailsProvider> userDetails,
      Lazy<EnvironmentHandler> environmentHandler) {
    return new MerchantEnvironmentModifier(userDetails,environmentHandler);
  }
}
