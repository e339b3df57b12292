/*
 * Produces OfflineSessionRepositoryImpl objects backed by offline preferences and an offline
 * timestamp source. get() resolves both providers, preferences first, and passes the values to
 * newInstance, which constructs a new repository each time it is called.
 */
package com.fenvevo.merchant.reader.offline.session.data;

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineSessionRepositoryImpl_Factory implements Factory<OfflineSessionRepositoryImpl> {
  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  /**
   * Supplies the OfflineTimestampProvider and is resolved after the preferences manager on each
   * get().
   */
  private final Provider<OfflineTimestampProvider> timestampProvider;

  public OfflineSessionRepositoryImpl_Factory(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<OfflineTimestampProvider> timestampProvider) {
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
    this.timestampProvider = timestampProvider;
  }

  @Override
  public OfflineSessionRepositoryImpl get() {
    return newInstance(offlinePreferencesManagerProvider.get(), timestampProvider.get());
  }

  public static OfflineSessionRepositoryImpl_Factory create(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<OfflineTimestampProvider> timestampProvider) {
    return new OfflineSessionRepositoryImpl_Factory(offlinePreferencesManagerProvider, timestampProvider);
  }

  /**
   * Because it takes resolved values rather than providers, this can be called without the
   * factory, for example when both dependencies are already built.
   */
  public static OfflineSessionRepositoryImpl newInstance(
      OfflinePreferencesManager offlinePreferencesManager,
      OfflineTimestampProvider timestampProvider) {
    return new OfflineSessionRepositoryImpl(offlinePreferencesManager, timestampProvider);
  }
}
