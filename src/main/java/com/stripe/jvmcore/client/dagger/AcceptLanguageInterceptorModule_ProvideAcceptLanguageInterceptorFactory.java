/*
 * Wraps AcceptLanguageInterceptorModule.provideAcceptLanguageInterceptor as a Dagger Factory. The
 * factory yields an OkHttp Interceptor built from an AcceptLanguageHeaderProvider. get() resolves
 * the header provider on each call and delegates to the static method, which null-checks the
 * module's result.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.localeconfig.AcceptLanguageHeaderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

/**
 * The empty scope entry marks this binding as unscoped, and every get() goes through the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AcceptLanguageHeaderProvider> providerProvider;

  @Override
  public Interceptor get() {
    // The header provider is fetched at call time, not when the factory is built.
    return provideAcceptLanguageInterceptor(providerProvider.get());
  }

  public AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory(
      Provider<AcceptLanguageHeaderProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory create(
      Provider<AcceptLanguageHeaderProvider> providerProvider) {
    return new AcceptLanguageInterceptorModule_ProvideAcceptLanguageInterceptorFactory(providerProvider);
  }

  public static Interceptor provideAcceptLanguageInterceptor(AcceptLanguageHeaderProvider provider) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AcceptLanguageInterceptorModule.INSTANCE.provideAcceptLanguageInterceptor(provider));
  }
}
