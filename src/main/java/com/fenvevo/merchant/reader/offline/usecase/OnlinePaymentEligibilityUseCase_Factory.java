/*
 * Supplies OnlinePaymentEligibilityUseCase instances to Dagger. Six providers are stored at
 * construction and resolved in field order on each get(), then passed to newInstance, which calls
 * the use case constructor. ValidateSameMerchantUseCase is requested here directly and also inside
 * UploadOfflineTransactionsUseCase_Factory. Whether the two references are one object depends on
 * how those providers are bound.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.OfflineObservabilityContract;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlinePaymentEligibilityUseCase_Factory implements Factory<OnlinePaymentEligibilityUseCase> {
  private final Provider<OfflineStorageManager> offlineStorageManagerProvider;

  private final Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider;

  private final Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider;

  private final Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  /**
   * Last of six providers. Its position must match the final parameter of both create and
   * newInstance.
   */
  private final Provider<OfflineObservabilityContract> observabilityContractProvider;

  @Override
  public OnlinePaymentEligibilityUseCase get() {
    // Resolves the six dependencies left to right. An exception from any provider stops the call
    // before the use case is constructed.
    return newInstance(offlineStorageManagerProvider.get(), validateSameMerchantUseCaseProvider.get(), uploadOfflineTransactionsUseCaseProvider.get(), isOfflineSessionActiveProvider.get(), dispatcherProvider.get(), observabilityContractProvider.get());
  }

  /**
   * Keeps the providers without invoking them, so construction is lazy until get() is called.
   */
  public OnlinePaymentEligibilityUseCase_Factory(
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<OfflineObservabilityContract> observabilityContractProvider) {
    this.offlineStorageManagerProvider = offlineStorageManagerProvider;
    this.validateSameMerchantUseCaseProvider = validateSameMerchantUseCaseProvider;
    this.uploadOfflineTransactionsUseCaseProvider = uploadOfflineTransactionsUseCaseProvider;
    this.isOfflineSessionActiveProvider = isOfflineSessionActiveProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.observabilityContractProvider = observabilityContractProvider;
  }

  /**
   * Static form of the constructor with the same parameter order.
   */
  public static OnlinePaymentEligibilityUseCase_Factory create(
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<OfflineObservabilityContract> observabilityContractProvider) {
    return new OnlinePaymentEligibilityUseCase_Factory(offlineStorageManagerProvider, validateSameMerchantUseCaseProvider, uploadOfflineTransactionsUseCaseProvider, isOfflineSessionActiveProvider, dispatcherProvider, observabilityContractProvider);
  }

  /**
   * Direct construction path from resolved instances; get() routes through here, so changes to the
   * use case constructor only need to be mirrored in this one call.
   */
  public static OnlinePaymentEligibilityUseCase newInstance(
      OfflineStorageManager offlineStorageManager,
      ValidateSameMerchantUseCase validateSameMerchantUseCase,
      UploadOfflineTransactionsUseCase uploadOfflineTransactionsUseCase,
      IsOfflineSessionActiveUseCase isOfflineSessionActiveUseCase,
      CoroutinesDispatcherProvider dispatcherProvider,
      OfflineObservabilityContract observabilityContract) {
    return new OnlinePaymentEligibilityUseCase(offlineStorageManager, validateSameMerchantUseCase, uploadOfflineTransactionsUseCase, isOfflineSessionActiveUseCase, dispatcherProvider, observabilityContract);
  }
}
