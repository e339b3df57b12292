/*
 * Creates NetworkUtils for Dagger by pairing an EndpointResolver with an OkHttpClient. The factory
 * keeps the two providers passed to create() or to its constructor. Each get() resolves both and
 * constructs a new NetworkUtils through newInstance(), which other code can also call with objects
 * it already has.
 */
package com.fenvevo.merchant.reader.util;

import com.fenvevo.merchant.reader.helpers.EndpointResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<EndpointResolver> endpointResolverProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkUtils_Factory(Provider<EndpointResolver> endpointResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.endpointResolverProvider = endpointResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkUtils get() {
    // The OkHttpClient is fetched from its provider on every call, so whether clients are shared
    // is decided by that binding and not by this factory.
    return newInstance(endpointResolverProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkUtils_Factory create(Provider<EndpointResolver> endpointResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkUtils_Factory(endpointResolverProvider, okHttpClientProvider);
  }

  public static NetworkUtils newInstance(EndpointResolver endpointResolver,
      OkHttpClient okHttpClient) {
    return new NetworkUtils(endpointResolver, okHttpClient);
  }
}
