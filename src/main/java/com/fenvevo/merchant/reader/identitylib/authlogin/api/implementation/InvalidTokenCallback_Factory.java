/*
 * Builds InvalidTokenCallback objects whose six dependencies, covering login intents, a remote
 * config flag, observability logging, flow tracking, coroutine dispatchers and auth requests, are
 * passed in as dagger.Lazy handles rather than resolved objects. The factory stores six providers;
 * get() wraps each in DoubleCheck.lazy and hands the wrappers to newInstance, which calls the
 * constructor. No dependency is looked up while the callback is being built; any lookup waits
 * until code calls get() on the matching Lazy.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation;

import com.fenvevo.core.featureflag.remote.RemoteConfigFlag;
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider;
import com.fenvevo.identity.login.observability.IdentityObservabilityLogger;
import com.fenvevo.identity.login.observability.LoginFlowTracker;
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class InvalidTokenCallback_Factory implements Factory<InvalidTokenCallback> {
  // The six providers are kept unresolved; they are read only through the Lazy wrappers made in
  // get().
  private final Provider<LoginIntentProvider> loginIntentProvider;

  private final Provider<RemoteConfigFlag> remoteConfigFlagProvider;

  private final Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider;

  private final Provider<LoginFlowTracker> loginFlowTrackerProvider;

  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  private final Provider<AuthRequestProvider> authRequestProvider;

  public InvalidTokenCallback_Factory(Provider<LoginIntentProvider> loginIntentProvider,
      Provider<RemoteConfigFlag> remoteConfigFlagProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider,
      Provider<LoginFlowTracker> loginFlowTrackerProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider,
      Provider<AuthRequestProvider> authRequestProvider) {
    this.loginIntentProvider = loginIntentProvider;
    this.remoteConfigFlagProvider = remoteConfigFlagProvider;
    this.identityObservabilityLoggerProvider = identityObservabilityLoggerProvider;
    this.loginFlowTrackerProvider = loginFlowTrackerProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
    this.authRequestProvider = authRequestProvider;
  }

  @Override
  public InvalidTokenCallback get() {
    // Fresh wrappers are made per call, so each InvalidTokenCallback caches its own values:
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get(), and returns that
    // same value afterwards, with locking so concurrent first calls still resolve only once. Two
    // callbacks built by two get() calls may therefore hold different instances unless the
    // provider binding itself shares one.
    return newInstance(DoubleCheck.lazy(loginIntentProvider), DoubleCheck.lazy(remoteConfigFlagProvider), DoubleCheck.lazy(identityObservabilityLoggerProvider), DoubleCheck.lazy(loginFlowTrackerProvider), DoubleCheck.lazy(coroutinesDispatcherProvider), DoubleCheck.lazy(authRequestProvider));
  }

  public static InvalidTokenCallback_Factory create(
      Provider<LoginIntentProvider> loginIntentProvider,
      Provider<RemoteConfigFlag> remoteConfigFlagProvider,
      Provider<IdentityObservabilityLogger> identityObservabilityLoggerProvider,
      Provider<LoginFlowTracker> loginFlowTrackerProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider,
      Provider<AuthRequestProvider> authRequestProvider) {
    return new InvalidTokenCallback_Factory(loginIntentProvider, remoteConfigFlagProvider, identityObservabilityLoggerProvider, loginFlowTrackerProvider, coroutinesDispatcherProvider, authRequestProvider);
  }

  // Takes Lazy handles, not providers, so callers outside get() supply their own Lazy values, in
  // the same parameter order as the constructor and create.
  public static InvalidTokenCallback newInstance(dagger.Lazy<LoginIntentProvider> loginIntentProvider,
      dagger.Lazy<RemoteConfigFlag> remoteConfigFlagProvider,
      dagger.Lazy<IdentityObservabilityLogger> identityObservabilityLoggerProvider,
      dagger.Lazy<LoginFlowTracker> loginFlowTrackerProvider,
      dagger.Lazy<CoroutinesDispatcherProvider> coroutinesDispatcherProvider,
      dagger.Lazy<AuthRequestProvider> authRequestProvider) {
    return new InvalidTokenCallback(loginIntentProvider, remoteConfigFlagProvider, identityObservabilityLoggerProvider, loginFlowTrackerProvider, coroutinesDispatcherProvider, authRequestProvider);
  }
}
