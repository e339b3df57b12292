/*
 * Supplies VerifyOfflineDatabaseInitializedUseCase instances to Dagger. It holds a single
 * OfflinePreferencesManager provider and resolves it on each get(), which builds a new use case
 * through newInstance.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyOfflineDatabaseInitializedUseCase_Factory implements Factory<VerifyOfflineDatabaseInitializedUseCase> {
  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  public VerifyOfflineDatabaseInitializedUseCase_Factory(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider) {
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
  }

  @Override
  public VerifyOfflineDatabaseInitializedUseCase get() {
    // Fetches the manager at call time, so the factory itself can be created before the
    // preferences manager exists.
    return newInstance(offlinePreferencesManagerProvider.get());
  }

  public static VerifyOfflineDatabaseInitializedUseCase_Factory create(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider) {
    return new VerifyOfflineDatabaseInitializedUseCase_Factory(offlinePreferencesManagerProvider);
  }

  /**
   * Construction path without providers, shared with get().
   */
  public static VerifyOfflineDatabaseInitializedUseCase newInstance(
      OfflinePreferencesManager offlinePreferencesManager) {
    return new VerifyOfflineDatabaseInitializedUseCase(offlinePreferencesManager);
  }
}
