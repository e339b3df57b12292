/*
 * Supplies OfflineLimitsDataSourceImpl instances backed by an OfflinePreferencesManager, which is
 * resolved from the stored provider only when get() runs.
 */
package com.fenvevo.merchant.reader.offline.limits.data;

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineLimitsDataSourceImpl_Factory implements Factory<OfflineLimitsDataSourceImpl> {
  /**
   * Yields the OfflinePreferencesManager that becomes the data source's only constructor argument.
   */
  private final Provider<OfflinePreferencesManager> offlineSharedPrefsProvider;

  public OfflineLimitsDataSourceImpl_Factory(
      Provider<OfflinePreferencesManager> offlineSharedPrefsProvider) {
    this.offlineSharedPrefsProvider = offlineSharedPrefsProvider;
  }

  @Override
  public OfflineLimitsDataSourceImpl get() {
    // Each call asks the provider again and builds a new data source, so it uses whatever the
    // provider returns at that moment.
    return newInstance(offlineSharedPrefsProvider.get());
  }

  public static OfflineLimitsDataSourceImpl_Factory create(
      Provider<OfflinePreferencesManager> offlineSharedPrefsProvider) {
    return new OfflineLimitsDataSourceImpl_Factory(offlineSharedPrefsProvider);
  }

  public static OfflineLimitsDataSourceImpl newInstance(
      OfflinePreferencesManager offlinePreferencesManager) {
    return new OfflineLimitsDataSourceImpl(offlinePreferencesManager);
  }
}
