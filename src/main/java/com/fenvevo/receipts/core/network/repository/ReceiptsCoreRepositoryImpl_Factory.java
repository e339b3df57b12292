/*
 * Dagger factory for ReceiptsCoreRepositoryImpl. It holds one provider for the API client and one
 * for user details, and get() resolves both and hands them to newInstance, which calls the
 * repository constructor. The scope metadata is empty and nothing is cached here, so each get()
 * call produces a separate repository.
 */
package com.fenvevo.receipts.core.network.repository;

import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider;
import com.fenvevo.receipts.core.network.api.ReceiptsCoreApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptsCoreRepositoryImpl_Factory implements Factory<ReceiptsCoreRepositoryImpl> {
  private final Provider<ReceiptsCoreApiClient> receiptsCoreApiClientProvider;

  private final Provider<UserDetailsProvider> userDetailsProvider;

  public ReceiptsCoreRepositoryImpl_Factory(
      Provider<ReceiptsCoreApiClient> receiptsCoreApiClientProvider,
      Provider<UserDetailsProvider> userDetailsProvider) {
    this.receiptsCoreApiClientProvider = receiptsCoreApiClientProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  @Override
  public ReceiptsCoreRepositoryImpl get() {
    // Argument order must match the ReceiptsCoreRepositoryImpl constructor, with the API client
    // first and the user details provider second.
    return newInstance(receiptsCoreApiClientProvider.get(), userDetailsProvider.get());
  }

  public static ReceiptsCoreRepositoryImpl_Factory create(
      Provider<ReceiptsCoreApiClient> receiptsCoreApiClientProvider,
      Provider<UserDetailsProvider> userDetailsProvider) {
    // Each create call wraps the given providers in a new factory object.
    return new ReceiptsCoreRepositoryImpl_Factory(receiptsCoreApiClientProvider, userDetailsProvider);
  }

  public static ReceiptsCoreRepositoryImpl newInstance(
      ReceiptsCoreApiClient receiptsCoreApiClient, UserDetailsProvider userDetailsProvider) {
    return new ReceiptsCoreRepositoryImpl(receiptsCoreApiClient, userDetailsProvider);
  }
}
