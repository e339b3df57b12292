/*
 * Supplies TokenProviderStrategy objects to Dagger from five injected providers. In get(), four of
 * them are resolved right away and handed to newInstance, which only calls the constructor. The
 * fifth, an Optional<Object> dependency, is passed as a Lazy, so it is not resolved while the
 * strategy is built. The factory keeps only the providers it was given, so each get() builds a new
 * strategy from freshly fetched dependencies.
 */
package com.fenvevo.identity.login.tokenprovider;

import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider;
import com.fenvevo.identity.auth.api.token.provider.TokenProvider;
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

/**
 * The qualifier metadata records a qualifier annotation name used by one of the constructor's
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.fenvevo.identity.login.tokenprovider.DefaultAuthSdkTokenProvider")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenProviderStrategy_Factory implements Factory<TokenProviderStrategy> {
  private final Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider;

  private final Provider<TokenProvider> appAuthTokenProvider;

  private final Provider<ImpersonationTokenProvider> impersonationTokenProvider;

  private final Provider<LegacyTokenProvider> legacyTokenProvider;

  // This provider is wrapped with DoubleCheck.lazy rather than called here, so its value is
  // fetched only on the first Lazy.get() and then cached.
  private final Provider<Optional<Object>> lockAppManagerProvider;

  public TokenProviderStrategy_Factory(
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<TokenProvider> appAuthTokenProvider,
      Provider<ImpersonationTokenProvider> impersonationTokenProvider,
      Provider<LegacyTokenProvider> legacyTokenProvider,
      Provider<Optional<Object>> lockAppManagerProvider) {
    this.identityAuthLoginToggleProvider = identityAuthLoginToggleProvider;
    this.appAuthTokenProvider = appAuthTokenProvider;
    this.impersonationTokenProvider = impersonationTokenProvider;
    this.legacyTokenProvider = legacyTokenProvider;
    this.lockAppManagerProvider = lockAppManagerProvider;
  }

  @Override
  public TokenProviderStrategy get() {
    // Arguments are evaluated left to right, and a throwing provider aborts construction before
    // the constructor runs. A new lazy wrapper is made per call, so strategies never share its
    // cached value.
    return newInstance(identityAuthLoginToggleProvider.get(), appAuthTokenProvider.get(), impersonationTokenProvider.get(), legacyTokenProvider.get(), DoubleCheck.lazy(lockAppManagerProvider));
  }

  public static TokenProviderStrategy_Factory create(
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<TokenProvider> appAuthTokenProvider,
      Provider<ImpersonationTokenProvider> impersonationTokenProvider,
      Provider<LegacyTokenProvider> legacyTokenProvider,
      Provider<Optional<Object>> lockAppManagerProvider) {
    return new TokenProviderStrategy_Factory(identityAuthLoginToggleProvider, appAuthTokenProvider, impersonationTokenProvider, legacyTokenProvider, lockAppManagerProvider);
  }

  public static TokenProviderStrategy newInstance(
      IdentityAuthLoginToggle identityAuthLoginToggle, TokenProvider appAuthTokenProvider,
      ImpersonationTokenProvider impersonationTokenProvider,
      LegacyTokenProvider legacyTokenProvider, Lazy<Optional<Object>> lockAppManager) {
    return new TokenProviderStrategy(identityAuthLoginToggle, appAuthTokenProvider, impersonationTokenProvider, legacyTokenProvider, lockAppManager);
  }
}
