/*
 * Creates OfflineOkHttpProvider objects for Dagger from an OkHttpClient supplied through a
 * Provider. A new factory is made per create() call, and get() fetches a client at call time and
 * hands it to newInstance().
 */
package com.fenvevo.merchant.reader.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineOkHttpProvider_Factory implements Factory<OfflineOkHttpProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public OfflineOkHttpProvider_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OfflineOkHttpProvider get() {
    // The client is fetched from the provider on each call, so whether OfflineOkHttpProvider
    // instances share one OkHttpClient is decided by the provider's binding.
    return newInstance(okHttpClientProvider.get());
  }

  public static OfflineOkHttpProvider_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OfflineOkHttpProvider_Factory(okHttpClientProvider);
  }

  // Builds directly from a client the caller already holds, without going through any provider.
  public static OfflineOkHttpProvider newInstance(OkHttpClient okHttpClient) {
    return new OfflineOkHttpProvider(okHttpClient);
  }
}
