/*
 * Supplies DownloadOfflineLimitationsUseCase objects to Dagger, each built around one
 * OfflineSecurityPatchRepository taken from the stored provider. The provider is kept and resolved
 * on every get() call rather than at construction, and create() and newInstance() are static
 * shortcuts for building the factory and the use case.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadOfflineLimitationsUseCase_Factory implements Factory<DownloadOfflineLimitationsUseCase> {
  private final Provider<OfflineSecurityPatchRepository> offlineSecurityPatchRepositoryProvider;

  public DownloadOfflineLimitationsUseCase_Factory(
      Provider<OfflineSecurityPatchRepository> offlineSecurityPatchRepositoryProvider) {
    this.offlineSecurityPatchRepositoryProvider = offlineSecurityPatchRepositoryProvider;
  }

  @Override
  public DownloadOfflineLimitationsUseCase get() {
    // Resolves the repository on every call, so each use case gets whatever the provider returns
    // at that moment.
    return newInstance(offlineSecurityPatchRepositoryProvider.get());
  }

  public static DownloadOfflineLimitationsUseCase_Factory create(
      Provider<OfflineSecurityPatchRepository> offlineSecurityPatchRepositoryProvider) {
    return new DownloadOfflineLimitationsUseCase_Factory(offlineSecurityPatchRepositoryProvider);
  }

  public static DownloadOfflineLimitationsUseCase newInstance(
      OfflineSecurityPatchRepository offlineSecurityPatchRepository) {
    // IsCardBinBlockedUseCase_Factory in this package feeds the same repository type to its use
    // case.
    return new DownloadOfflineLimitationsUseCase(offlineSecurityPatchRepository);
  }
}
