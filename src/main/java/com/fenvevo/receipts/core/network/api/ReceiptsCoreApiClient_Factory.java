/*
 * Builds ReceiptsCoreApiClient from an OkHttpClient, a ReceiptsCoreNetworkInterceptor and an
 * EnvironmentHandler, each held as a Provider. get resolves all three at call time and passes them
 * to newInstance, which calls the constructor. create only wraps the providers.
 */
package com.fenvevo.receipts.core.network.api;

import com.fenvevo.core.system.environment.EnvironmentHandler;
import com.fenvevo.receipts.core.network.common.ReceiptsCoreNetworkInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsCoreApiClient_Factory implements Factory<ReceiptsCoreApiClient> {
  /**
   * The dependencies are kept as Providers rather than values, so they are resolved when get runs
   * rather than when the factory is built.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ReceiptsCoreNetworkInterceptor> networkInterceptorProvider;

  private final Provider<EnvironmentHandler> environmentHandlerProvider;

  public ReceiptsCoreApiClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ReceiptsCoreNetworkInterceptor> networkInterceptorProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.environmentHandlerProvider = environmentHandlerProvider;
  }

  @Override
  public ReceiptsCoreApiClient get() {
    // Arguments are resolved left to right: the client first, then the interceptor, then the
    // environment handler. Each call produces a new client object.
    return newInstance(okHttpClientProvider.get(), networkInterceptorProvider.get(), environmentHandlerProvider.get());
  }

  public static ReceiptsCoreApiClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ReceiptsCoreNetworkInterceptor> networkInterceptorProvider,
      Provider<EnvironmentHandler> environmentHandlerProvider) {
    return new ReceiptsCoreApiClient_Factory(okHttpClientProvider, networkInterceptorProvider, environmentHandlerProvider);
  }

  public static ReceiptsCoreApiClient newInstance(OkHttpClient okHttpClient,
      ReceiptsCoreNetworkInterceptor networkInterceptor,
      EnvironmentHandler environmentHandler) {
    // Callers that bypass the providers pass the three objects directly, in this same order.
    return new ReceiptsCoreApiClient(okHttpClient, networkInterceptor, environmentHandler);
  }
}
