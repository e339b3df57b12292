/*
 * Supplies HandleOfflineTransactionsUploadSuccess objects to Dagger from five providers: card
 * reader properties, offline storage, offline preferences, a use case that updates offline
 * limitations, and the offline session repository. The constructor keeps only the providers, and
 * each get() call resolves all five and passes them to newInstance(), which calls the constructor.
 * create() builds the factory from the same five providers. Building one handler therefore touches
 * every listed dependency, including whatever that limitations use case pulls in through its own
 * provider.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract;
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleOfflineTransactionsUploadSuccess_Factory implements Factory<HandleOfflineTransactionsUploadSuccess> {
  private final Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider;

  private final Provider<OfflineStorageManager> offlineStorageManagerProvider;

  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  /**
   * Unlike the other fields, this one provides a use case rather than a store or contract, so
   * resolving it can build further dependencies.
   */
  private final Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider;

  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  public HandleOfflineTransactionsUploadSuccess_Factory(
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider,
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    this.cardReaderPropertiesProvider = cardReaderPropertiesProvider;
    this.offlineStorageManagerProvider = offlineStorageManagerProvider;
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
    this.updateOfflineLimitationsIfEnabledUseCaseProvider = updateOfflineLimitationsIfEnabledUseCaseProvider;
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
  }

  @Override
  public HandleOfflineTransactionsUploadSuccess get() {
    // All five providers are asked on every call, in declaration order from card reader properties
    // to session repository, and a new handler is returned each time.
    return newInstance(cardReaderPropertiesProvider.get(), offlineStorageManagerProvider.get(), offlinePreferencesManagerProvider.get(), updateOfflineLimitationsIfEnabledUseCaseProvider.get(), offlineSessionRepositoryProvider.get());
  }

  public static HandleOfflineTransactionsUploadSuccess_Factory create(
      Provider<CardReaderPropertiesContract> cardReaderPropertiesProvider,
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    // Argument order matches the constructor and field order.
    return new HandleOfflineTransactionsUploadSuccess_Factory(cardReaderPropertiesProvider, offlineStorageManagerProvider, offlinePreferencesManagerProvider, updateOfflineLimitationsIfEnabledUseCaseProvider, offlineSessionRepositoryProvider);
  }

  public static HandleOfflineTransactionsUploadSuccess newInstance(
      CardReaderPropertiesContract cardReaderProperties,
      OfflineStorageManager offlineStorageManager,
      OfflinePreferencesManager offlinePreferencesManager,
      UpdateOfflineLimitationsIfEnabledUseCase updateOfflineLimitationsIfEnabledUseCase,
      OfflineSessionRepository offlineSessionRepository) {
    // All five parameter types differ, so passing them in the wrong order would fail to compile
    // rather than silently swap dependencies.
    return new HandleOfflineTransactionsUploadSuccess(cardReaderProperties, offlineStorageManager, offlinePreferencesManager, updateOfflineLimitationsIfEnabledUseCase, offlineSessionRepository);
  }
}
