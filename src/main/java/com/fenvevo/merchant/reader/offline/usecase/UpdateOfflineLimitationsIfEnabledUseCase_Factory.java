/*
 * Supplies UpdateOfflineLimitationsIfEnabledUseCase instances to Dagger from three providers: a
 * DownloadOfflineLimitationsUseCase, an IsOfflineFeatureEnabledUseCaseContract and an
 * OfflineSessionRepository. The providers are stored at construction and resolved in that order on
 * each get(). They are then passed to newInstance, which calls the use case constructor, so every
 * get() returns a new object.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOfflineLimitationsIfEnabledUseCase_Factory implements Factory<UpdateOfflineLimitationsIfEnabledUseCase> {
  private final Provider<DownloadOfflineLimitationsUseCase> downloadOfflineLimitationsUseCaseProvider;

  /**
   * The field name drops the Contract suffix, but the provider yields the
   * IsOfflineFeatureEnabledUseCaseContract interface, not a concrete use case.
   */
  private final Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider;

  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  public UpdateOfflineLimitationsIfEnabledUseCase_Factory(
      Provider<DownloadOfflineLimitationsUseCase> downloadOfflineLimitationsUseCaseProvider,
      Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    this.downloadOfflineLimitationsUseCaseProvider = downloadOfflineLimitationsUseCaseProvider;
    this.isOfflineFeatureEnabledUseCaseProvider = isOfflineFeatureEnabledUseCaseProvider;
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
  }

  @Override
  public UpdateOfflineLimitationsIfEnabledUseCase get() {
    // Resolves the three providers left to right. If one throws, the remaining ones are not
    // queried and no use case is built.
    return newInstance(downloadOfflineLimitationsUseCaseProvider.get(), isOfflineFeatureEnabledUseCaseProvider.get(), offlineSessionRepositoryProvider.get());
  }

  public static UpdateOfflineLimitationsIfEnabledUseCase_Factory create(
      Provider<DownloadOfflineLimitationsUseCase> downloadOfflineLimitationsUseCaseProvider,
      Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider) {
    return new UpdateOfflineLimitationsIfEnabledUseCase_Factory(downloadOfflineLimitationsUseCaseProvider, isOfflineFeatureEnabledUseCaseProvider, offlineSessionRepositoryProvider);
  }

  /**
   * Direct construction from resolved instances; the positional order must match the
   * UpdateOfflineLimitationsIfEnabledUseCase constructor.
   */
  public static UpdateOfflineLimitationsIfEnabledUseCase newInstance(
      DownloadOfflineLimitationsUseCase downloadOfflineLimitationsUseCase,
      IsOfflineFeatureEnabledUseCaseContract isOfflineFeatureEnabledUseCase,
      OfflineSessionRepository offlineSessionRepository) {
    return new UpdateOfflineLimitationsIfEnabledUseCase(downloadOfflineLimitationsUseCase, isOfflineFeatureEnabledUseCase, offlineSessionRepository);
  }
}
