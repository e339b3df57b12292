/*
 * Supplies OnlinePaymentEligibilityUseCase instances by resolving six dependencies when they are
 * requested: offline storage manager, same-merchant validator, offline-transaction uploader,
 * offline-session check, coroutine dispatcher source and reader observability adapter. Control
 * runs from create to get to newInstance to the constructor. The factory holds only providers and
 * never a built object, so repeated get calls create separate use cases.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.base.CoroutinesDispatcherProvider;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase;
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameMerchantUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnlinePaymentEligibilityUseCase_Factory implements Factory<OnlinePaymentEligibilityUseCase> {
  /**
   * The six provider fields map one-to-one, in order, onto the use case's constructor parameters.
   * Adding a dependency means changing the field list, both parameter lists, get() and newInstance
   * together, or the code will fail to compile.
   */
  private final Provider<OfflineStorageManager> offlineStorageManagerProvider;

  private final Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider;

  private final Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider;

  private final Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider;

  /**
   * The dispatcher source comes in through injection, so a different graph, such as one built for
   * tests, can bind another implementation without touching this factory.
   */
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  private final Provider<ReaderObservabilityAdapterApi> readerObservabilityApiProvider;

  public OnlinePaymentEligibilityUseCase_Factory(
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<ReaderObservabilityAdapterApi> readerObservabilityApiProvider) {
    this.offlineStorageManagerProvider = offlineStorageManagerProvider;
    this.validateSameMerchantUseCaseProvider = validateSameMerchantUseCaseProvider;
    this.uploadOfflineTransactionsUseCaseProvider = uploadOfflineTransactionsUseCaseProvider;
    this.isOfflineSessionActiveProvider = isOfflineSessionActiveProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.readerObservabilityApiProvider = readerObservabilityApiProvider;
  }

  @Override
  public OnlinePaymentEligibilityUseCase get() {
    // All six dependencies are fetched on every call, in field order. A throw from any provider
    // stops construction before the constructor runs.
    return newInstance(offlineStorageManagerProvider.get(), validateSameMerchantUseCaseProvider.get(), uploadOfflineTransactionsUseCaseProvider.get(), isOfflineSessionActiveProvider.get(), dispatcherProvider.get(), readerObservabilityApiProvider.get());
  }

  /**
   * Only stores the providers. No dependency is resolved until get() is called, so setting up the
   * graph does not instantiate storage or upload objects early.
   */
  public static OnlinePaymentEligibilityUseCase_Factory create(
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider,
      Provider<IsOfflineSessionActiveUseCase> isOfflineSessionActiveProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<ReaderObservabilityAdapterApi> readerObservabilityApiProvider) {
    return new OnlinePaymentEligibilityUseCase_Factory(offlineStorageManagerProvider, validateSameMerchantUseCaseProvider, uploadOfflineTransactionsUseCaseProvider, isOfflineSessionActiveProvider, dispatcherProvider, readerObservabilityApiProvider);
  }

  /**
   * Builds directly from already-resolved objects, skipping providers. get() routes through here,
   * so there is a single construction site.
   */
  public static OnlinePaymentEligibilityUseCase newInstance(
      OfflineStorageManager offlineStorageManager,
      ValidateSameMerchantUseCase validateSameMerchantUseCase,
      UploadOfflineTransactionsUseCase uploadOfflineTransactionsUseCase,
      IsOfflineSessionActiveUseCase isOfflineSessionActive,
      CoroutinesDispatcherProvider dispatcher,
      ReaderObservabilityAdapterApi readerObservabilityApi) {
    return new OnlinePaymentEligibilityUseCase(offlineStorageManager, validateSameMerchantUseCase, uploadOfflineTransactionsUseCase, isOfflineSessionActive, dispatcher, readerObservabilityApi);
  }
}
