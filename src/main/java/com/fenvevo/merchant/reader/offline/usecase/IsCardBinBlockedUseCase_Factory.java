/*
 * Supplies IsCardBinBlockedUseCase objects to Dagger, each built around one
 * OfflineSecurityPatchRepository taken from the stored provider. This is the same repository type
 * that DownloadOfflineLimitationsUseCase_Factory passes to its use case, so both use cases read
 * one repository type.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCardBinBlockedUseCase_Factory implements Factory<IsCardBinBlockedUseCase> {
  private final Provider<OfflineSecurityPatchRepository> offlineSecurityPatchRepositoryProvider;

  public IsCardBinBlockedUseCase_Factory(
      Provider<OfflineSecurityPatchRepository> offlineSecurityPatchRepositoryProvider) {
    this.offlineSecurityPatchRepositoryProvider = offlineSecurityPatchRepositoryProvider;
  }

  @Override
  public IsCardBinBlockedUseCase get() {
    // Resolves the provider on each call and builds a new use case around the result.
    return newInstance(offlineSecurityPatchRepositoryProvider.get());
  }

  public static IsCardBinBlockedUseCase_Factory create(
      Provider<OfflineSecurityPatchRepository> offlineSecurityPatchRepositoryProvider) {
    return new IsCardBinBlockedUseCase_Factory(offlineSecurityPatchRepositoryProvider);
  }

  public static IsCardBinBlockedUseCase newInstance(
      OfflineSecurityPatchRepository offlineSecurityPatchRepository) {
    return new IsCardBinBlockedUseCase(offlineSecurityPatchRepository);
  }
}
