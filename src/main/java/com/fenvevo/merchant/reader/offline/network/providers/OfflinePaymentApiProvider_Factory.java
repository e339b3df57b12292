/*
 * Supplies OfflinePaymentApiProvider to Dagger. It takes the same two dependency types as
 * OfflineApiProvider_Factory: the OkHttp provider contract and GetBaseUrlUseCase. Each get()
 * resolves both handles and constructs a new object through newInstance.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.network.OfflineOkHttpProviderContract;
import com.fenvevo.merchant.reader.offline.usecase.GetBaseUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePaymentApiProvider_Factory implements Factory<OfflinePaymentApiProvider> {
  private final Provider<OfflineOkHttpProviderContract> okHttpProvider;

  /**
   * Has the same type as OfflineApiProvider_Factory's base-URL handle, so both factories can share
   * one Provider.
   */
  private final Provider<GetBaseUrlUseCase> getBaseUrlProvider;

  public OfflinePaymentApiProvider_Factory(Provider<OfflineOkHttpProviderContract> okHttpProvider,
      Provider<GetBaseUrlUseCase> getBaseUrlProvider) {
    this.okHttpProvider = okHttpProvider;
    this.getBaseUrlProvider = getBaseUrlProvider;
  }

  @Override
  public OfflinePaymentApiProvider get() {
    return newInstance(okHttpProvider.get(), getBaseUrlProvider.get());
  }

  public static OfflinePaymentApiProvider_Factory create(
      Provider<OfflineOkHttpProviderContract> okHttpProvider,
      Provider<GetBaseUrlUseCase> getBaseUrlProvider) {
    return new OfflinePaymentApiProvider_Factory(okHttpProvider, getBaseUrlProvider);
  }

  /**
   * Also usable directly by a caller that already holds both dependencies.
   */
  public static OfflinePaymentApiProvider newInstance(OfflineOkHttpProviderContract okHttpProvider,
      GetBaseUrlUseCase getBaseUrl) {
    return new OfflinePaymentApiProvider(okHttpProvider, getBaseUrl);
  }
}
