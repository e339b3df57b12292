/*
 * Supplies OfflineApiProvider to Dagger from an OkHttp provider contract and GetBaseUrlUseCase.
 * get() resolves both stored handles on every call and passes them to newInstance, which runs the
 * constructor, so no OfflineApiProvider is cached by this factory.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.contract.offline.network.OfflineOkHttpProviderContract;
import com.fenvevo.merchant.reader.offline.usecase.GetBaseUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineApiProvider_Factory implements Factory<OfflineApiProvider> {
  /**
   * Holds the HTTP client contract handle. It is resolved per get() call, not when the factory is
   * built.
   */
  private final Provider<OfflineOkHttpProviderContract> okHttpProvider;

  private final Provider<GetBaseUrlUseCase> getBaseUrlUseCaseProvider;

  public OfflineApiProvider_Factory(Provider<OfflineOkHttpProviderContract> okHttpProvider,
      Provider<GetBaseUrlUseCase> getBaseUrlUseCaseProvider) {
    this.okHttpProvider = okHttpProvider;
    this.getBaseUrlUseCaseProvider = getBaseUrlUseCaseProvider;
  }

  @Override
  public OfflineApiProvider get() {
    return newInstance(okHttpProvider.get(), getBaseUrlUseCaseProvider.get());
  }

  /**
   * Only wraps the two handles. No dependency is resolved until get().
   */
  public static OfflineApiProvider_Factory create(Provider<OfflineOkHttpProviderContract> okHttpProvider,
      Provider<GetBaseUrlUseCase> getBaseUrlUseCaseProvider) {
    return new OfflineApiProvider_Factory(okHttpProvider, getBaseUrlUseCaseProvider);
  }

  public static OfflineApiProvider newInstance(OfflineOkHttpProviderContract okHttpProvider,
      GetBaseUrlUseCase getBaseUrlUseCase) {
    return new OfflineApiProvider(okHttpProvider, getBaseUrlUseCase);
  }
}
