/*
 * Supplies GetCurrentOfflineSessionInfoUseCase objects to Dagger from three providers: offline
 * storage, the offline session repository, and a GetOfflineSessionCurrencyUseCase. The providers
 * are stored untouched and resolved only inside get(), which passes them in a fixed order to
 * newInstance(). The currency use case is itself a type that
 * GetOfflineSessionCurrencyUseCase_Factory in this package can build, so building this use case
 * can trigger that chain. create() and newInstance() are the static entry points for the factory
 * and the use case.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentOfflineSessionInfoUseCase_Factory implements Factory<GetCurrentOfflineSessionInfoUseCase> {
  private final Provider<OfflineStorageManager> storageManagerProvider;

  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  /**
   * Holds a provider for another use case, so the chain of get() calls reaches into that use
   * case's own dependencies.
   */
  private final Provider<GetOfflineSessionCurrencyUseCase> getOfflineSessionCurrencyUseCaseProvider;

  public GetCurrentOfflineSessionInfoUseCase_Factory(
      Provider<OfflineStorageManager> storageManagerProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<GetOfflineSessionCurrencyUseCase> getOfflineSessionCurrencyUseCaseProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
    this.getOfflineSessionCurrencyUseCaseProvider = getOfflineSessionCurrencyUseCaseProvider;
  }

  @Override
  public GetCurrentOfflineSessionInfoUseCase get() {
    // Resolves storage first, then the session repository, then the currency use case, following
    // Java's left-to-right argument order; a provider that throws stops the build before later
    // providers are asked.
    return newInstance(storageManagerProvider.get(), offlineSessionRepositoryProvider.get(), getOfflineSessionCurrencyUseCaseProvider.get());
  }

  public static GetCurrentOfflineSessionInfoUseCase_Factory create(
      Provider<OfflineStorageManager> storageManagerProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<GetOfflineSessionCurrencyUseCase> getOfflineSessionCurrencyUseCaseProvider) {
    return new GetCurrentOfflineSessionInfoUseCase_Factory(storageManagerProvider, offlineSessionRepositoryProvider, getOfflineSessionCurrencyUseCaseProvider);
  }

  public static GetCurrentOfflineSessionInfoUseCase newInstance(
      OfflineStorageManager storageManager,
      OfflineSessionRepository offlineSessionRepository,
      GetOfflineSessionCurrencyUseCase getOfflineSessionCurrencyUseCase) {
    // The argument order must match the use case constructor; the three types differ, so a
    // mismatch would not compile.
    return new GetCurrentOfflineSessionInfoUseCase(storageManager, offlineSessionRepository, getOfflineSessionCurrencyUseCase);
  }
}
