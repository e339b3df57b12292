/*
 * Builds an AwsOkHttpClientProvider from a set of OkHttp interceptors and an optional
 * EventListener.Factory. Other modules here are reached through an INSTANCE field, but
 * HttpClientBaseModule is held as an instance passed to the constructor. get() forwards that
 * instance, together with both resolved values, to the static provider method. That method calls
 * the module and null-checks the result.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.AwsOkHttpClientProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;
import java.util.Set;

import okhttp3.EventListener;
import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.OkHttpEventListenerFactory")
@DaggerGenerated
public final class HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory implements Factory<AwsOkHttpClientProvider> {
  /**
   * The caller supplies this module instance, and the static method calls
   * provideAwsOkHttpClientProvider on it. A null module therefore surfaces as a
   * NullPointerException when get() runs.
   */
  private final HttpClientBaseModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * The Optional lets the graph bind no event listener factory at all. An empty Optional is passed
   * through to the module unchanged.
   */
  private final Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider;

  @Override
  public AwsOkHttpClientProvider get() {
    // The interceptor set and the Optional are both fetched on every call, in the order the module
    // method expects them.
    return provideAwsOkHttpClientProvider(module, interceptorsProvider.get(), eventListenerFactoryProvider.get());
  }

  public HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory(HttpClientBaseModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.eventListenerFactoryProvider = eventListenerFactoryProvider;
  }

  public static HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory create(
      HttpClientBaseModule module, Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Optional<EventListener.Factory>> eventListenerFactoryProvider) {
    return new HttpClientBaseModule_ProvideAwsOkHttpClientProviderFactory(module, interceptorsProvider, eventListenerFactoryProvider);
  }

  public static AwsOkHttpClientProvider provideAwsOkHttpClientProvider(HttpClientBaseModule instance,
      Set<Interceptor> interceptors, Optional<EventListener.Factory> eventListenerFactory) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAwsOkHttpClientProvider(interceptors, eventListenerFactory));
  }
}
