/*
 * Builds an OkHttp Interceptor from a TerminalUserAgentProvider through
 * TerminalUserAgentInterceptorModule.INSTANCE. get() resolves the user agent provider on each call
 * and delegates to the static method, which null-checks the module's result.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.environment.TerminalUserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

/**
 * The empty scope entry marks this binding as unscoped; each get() builds through the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory implements Factory<Interceptor> {
  private final Provider<TerminalUserAgentProvider> providerProvider;

  @Override
  public Interceptor get() {
    // The user agent provider is fetched at call time, not when the factory is built.
    return provideTerminalUserAgentInterceptor(providerProvider.get());
  }

  public TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory(
      Provider<TerminalUserAgentProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory create(
      Provider<TerminalUserAgentProvider> providerProvider) {
    return new TerminalUserAgentInterceptorModule_ProvideTerminalUserAgentInterceptorFactory(providerProvider);
  }

  public static Interceptor provideTerminalUserAgentInterceptor(
      TerminalUserAgentProvider provider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TerminalUserAgentInterceptorModule.INSTANCE.provideTerminalUserAgentInterceptor(provider));
  }
}
