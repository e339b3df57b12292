/*
 * Supplies ObserveOfflineSessionInfoUseCase objects to Dagger from four providers: offline
 * storage, the offline session repository, a GetOfflineSessionCurrencyUseCase and a timestamp
 * source. It takes the same first three dependencies as
 * GetCurrentOfflineSessionInfoUseCase_Factory, plus the timestamp source. get() resolves all four
 * and passes them to newInstance(), which calls the constructor, while create() builds the factory
 * from the same providers.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveOfflineSessionInfoUseCase_Factory implements Factory<ObserveOfflineSessionInfoUseCase> {
  private final Provider<OfflineStorageManager> storageManagerProvider;

  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  private final Provider<GetOfflineSessionCurrencyUseCase> getOfflineSessionCurrencyUseCaseProvider;

  /**
   * The only dependency this factory adds beyond the three that the current-session-info factory
   * also takes.
   */
  private final Provider<OfflineTimestampProvider> timestampProvider;

  public ObserveOfflineSessionInfoUseCase_Factory(
      Provider<OfflineStorageManager> storageManagerProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<GetOfflineSessionCurrencyUseCase> getOfflineSessionCurrencyUseCaseProvider,
      Provider<OfflineTimestampProvider> timestampProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
    this.getOfflineSessionCurrencyUseCaseProvider = getOfflineSessionCurrencyUseCaseProvider;
    this.timestampProvider = timestampProvider;
  }

  @Override
  public ObserveOfflineSessionInfoUseCase get() {
    // Resolves storage, session repository, currency use case and timestamp source in that order;
    // the currency use case may in turn resolve its own provider chain.
    return newInstance(storageManagerProvider.get(), offlineSessionRepositoryProvider.get(), getOfflineSessionCurrencyUseCaseProvider.get(), timestampProvider.get());
  }

  public static ObserveOfflineSessionInfoUseCase_Factory create(
      Provider<OfflineStorageManager> storageManagerProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<GetOfflineSessionCurrencyUseCase> getOfflineSessionCurrencyUseCaseProvider,
      Provider<OfflineTimestampProvider> timestampProvider) {
    return new ObserveOfflineSessionInfoUseCase_Factory(storageManagerProvider, offlineSessionRepositoryProvider, getOfflineSessionCurrencyUseCaseProvider, timestampProvider);
  }

  /**
   * The four parameter types differ, so the positional call below cannot mix them up without a
   * compile error.
   */
  public static ObserveOfflineSessionInfoUseCase newInstance(OfflineStorageManager storageManager,
      OfflineSessionRepository offlineSessionRepository,
      GetOfflineSessionCurrencyUseCase getOfflineSessionCurrencyUseCase,
      OfflineTimestampProvider timestampProvider) {
    return new ObserveOfflineSessionInfoUseCase(storageManager, offlineSessionRepository, getOfflineSessionCurrencyUseCase, timestampProvider);
  }
}
