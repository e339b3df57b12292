/*
 * Supplies UploadOfflineTransactionsUseCase instances to Dagger. Five providers are stored at
 * construction: an upload API, OfflineStorageManager, a HandleOfflineTransactionsUploadSuccess
 * handler, IdentityContract and ValidateSameMerchantUseCase. Each get() resolves them in that
 * order and passes them to newInstance. OnlinePaymentEligibilityUseCase_Factory obtains this use
 * case through such a provider.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.auth.IdentityContract;
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadApi;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadOfflineTransactionsUseCase_Factory implements Factory<UploadOfflineTransactionsUseCase> {
  private final Provider<OfflineTransactionsUploadApi> offlineTransactionsUploadApiProvider;

  private final Provider<OfflineStorageManager> offlineStorageManagerProvider;

  /**
   * Despite the field name, the provider's type is HandleOfflineTransactionsUploadSuccess, and
   * that object becomes the use case's handleSuccessCase argument.
   */
  private final Provider<HandleOfflineTransactionsUploadSuccess> handleSuccessCaseProvider;

  private final Provider<IdentityContract> identityContractProvider;

  private final Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider;

  public UploadOfflineTransactionsUseCase_Factory(
      Provider<OfflineTransactionsUploadApi> offlineTransactionsUploadApiProvider,
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<HandleOfflineTransactionsUploadSuccess> handleSuccessCaseProvider,
      Provider<IdentityContract> identityContractProvider,
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider) {
    this.offlineTransactionsUploadApiProvider = offlineTransactionsUploadApiProvider;
    this.offlineStorageManagerProvider = offlineStorageManagerProvider;
    this.handleSuccessCaseProvider = handleSuccessCaseProvider;
    this.identityContractProvider = identityContractProvider;
    this.validateSameMerchantUseCaseProvider = validateSameMerchantUseCaseProvider;
  }

  @Override
  public UploadOfflineTransactionsUseCase get() {
    // The five providers are resolved left to right on every call. An exception from one prevents
    // the use case from being constructed.
    return newInstance(offlineTransactionsUploadApiProvider.get(), offlineStorageManagerProvider.get(), handleSuccessCaseProvider.get(), identityContractProvider.get(), validateSameMerchantUseCaseProvider.get());
  }

  public static UploadOfflineTransactionsUseCase_Factory create(
      Provider<OfflineTransactionsUploadApi> offlineTransactionsUploadApiProvider,
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<HandleOfflineTransactionsUploadSuccess> handleSuccessCaseProvider,
      Provider<IdentityContract> identityContractProvider,
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider) {
    return new UploadOfflineTransactionsUseCase_Factory(offlineTransactionsUploadApiProvider, offlineStorageManagerProvider, handleSuccessCaseProvider, identityContractProvider, validateSameMerchantUseCaseProvider);
  }

  /**
   * Builds the use case from resolved instances. Argument order here must stay aligned with the
   * UploadOfflineTransactionsUseCase constructor.
   */
  public static UploadOfflineTransactionsUseCase newInstance(
      OfflineTransactionsUploadApi offlineTransactionsUploadApi,
      OfflineStorageManager offlineStorageManager,
      HandleOfflineTransactionsUploadSuccess handleSuccessCase, IdentityContract identityContract,
      ValidateSameMerchantUseCase validateSameMerchantUseCase) {
    return new UploadOfflineTransactionsUseCase(offlineTransactionsUploadApi, offlineStorageManager, handleSuccessCase, identityContract, validateSameMerchantUseCase);
  }
}
