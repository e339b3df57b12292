/*
 * Builds UploadOfflineTransactionHelper objects around an UploadOfflineTransactionsUseCase: get()
 * asks the stored provider for the use case and newInstance hands it to the one-argument
 * constructor. Nothing is cached, since @ScopeMetadata is empty.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase;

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
public final class UploadOfflineTransactionHelper_Factory implements Factory<UploadOfflineTransactionHelper> {
  // The only dependency; it is resolved once per get() call, never when the factory is built.
  private final Provider<UploadOfflineTransactionsUseCase> useCaseProvider;

  public UploadOfflineTransactionHelper_Factory(
      Provider<UploadOfflineTransactionsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UploadOfflineTransactionHelper get() {
    return newInstance(useCaseProvider.get());
  }

  public static UploadOfflineTransactionHelper_Factory create(
      Provider<UploadOfflineTransactionsUseCase> useCaseProvider) {
    return new UploadOfflineTransactionHelper_Factory(useCaseProvider);
  }

  // Lets callers skip the provider when they already have a use case.
  public static UploadOfflineTransactionHelper newInstance(
      UploadOfflineTransactionsUseCase useCase) {
    return new UploadOfflineTransactionHelper(useCase);
  }
}
