/*
 * Assembles OfflineRemoteDataSourceImpl objects for Dagger from three dependencies: an
 * AuthTokenProvider, an OfflineApiProvider and an OfflinePaymentApiProvider, each reached through
 * its own javax.inject Provider. create() stores all three providers in a new factory, and get()
 * resolves them and passes them to newInstance() in constructor order. The type is marked with
 * singleton scope in the annotation, yet the factory itself keeps no instance.
 */
package com.fenvevo.merchant.reader.offline;

import com.fenvevo.merchant.reader.offline.network.providers.OfflineApiProvider;
import com.fenvevo.merchant.reader.offline.network.providers.OfflinePaymentApiProvider;
import com.fenvevo.merchant.reader.offline.providers.AuthTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded singleton scope is metadata only; nothing in this class enforces a single instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineRemoteDataSourceImpl_Factory implements Factory<OfflineRemoteDataSourceImpl> {
  private final Provider<AuthTokenProvider> getAuthTokenProvider;

  private final Provider<OfflineApiProvider> offlineApiProvider;

  private final Provider<OfflinePaymentApiProvider> offlinePaymentApiProvider;

  public OfflineRemoteDataSourceImpl_Factory(Provider<AuthTokenProvider> getAuthTokenProvider,
      Provider<OfflineApiProvider> offlineApiProvider,
      Provider<OfflinePaymentApiProvider> offlinePaymentApiProvider) {
    this.getAuthTokenProvider = getAuthTokenProvider;
    this.offlineApiProvider = offlineApiProvider;
    this.offlinePaymentApiProvider = offlinePaymentApiProvider;
  }

  @Override
  public OfflineRemoteDataSourceImpl get() {
    // Resolves the three providers left to right (auth token, offline API, payment API), then
    // builds a new data source; the argument order must match the constructor, since a mismatch
    // between the two API provider types would not compile but reordering same-typed parameters
    // would.
    return newInstance(getAuthTokenProvider.get(), offlineApiProvider.get(), offlinePaymentApiProvider.get());
  }

  public static OfflineRemoteDataSourceImpl_Factory create(
      Provider<AuthTokenProvider> getAuthTokenProvider,
      Provider<OfflineApiProvider> offlineApiProvider,
      Provider<OfflinePaymentApiProvider> offlinePaymentApiProvider) {
    return new OfflineRemoteDataSourceImpl_Factory(getAuthTokenProvider, offlineApiProvider, offlinePaymentApiProvider);
  }

  // Direct construction path for callers that already hold all three dependencies; it performs no
  // provider lookups.
  public static OfflineRemoteDataSourceImpl newInstance(AuthTokenProvider getAuthTokenProvider,
      OfflineApiProvider offlineApiProvider, OfflinePaymentApiProvider offlinePaymentApiProvider) {
    return new OfflineRemoteDataSourceImpl(getAuthTokenProvider, offlineApiProvider, offlinePaymentApiProvider);
  }
}
