/*
 * Builds TerminalApiModelProvider for Dagger from an OfflineStorageManager and a
 * TerminalApiModelMapper. Both Provider handles are stored at construction and resolved only in
 * get(). get() hands the resolved objects to newInstance, which calls the constructor, so each
 * get() returns a separate provider. The shared storage manager instance, if any, depends on how
 * the handle was bound.
 */
package com.fenvevo.merchant.reader.offline.network.providers;

import com.fenvevo.merchant.reader.offline.network.mappers.TerminalApiModelMapper;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TerminalApiModelProvider_Factory implements Factory<TerminalApiModelProvider> {
  private final Provider<OfflineStorageManager> offlineStorageManagerProvider;

  /**
   * The mapper is resolved alongside the storage manager on every get(), never cached in this
   * factory.
   */
  private final Provider<TerminalApiModelMapper> terminalApiModelMapperProvider;

  public TerminalApiModelProvider_Factory(
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<TerminalApiModelMapper> terminalApiModelMapperProvider) {
    this.offlineStorageManagerProvider = offlineStorageManagerProvider;
    this.terminalApiModelMapperProvider = terminalApiModelMapperProvider;
  }

  @Override
  public TerminalApiModelProvider get() {
    // The storage manager is fetched first, because Java evaluates arguments left to right.
    return newInstance(offlineStorageManagerProvider.get(), terminalApiModelMapperProvider.get());
  }

  public static TerminalApiModelProvider_Factory create(
      Provider<OfflineStorageManager> offlineStorageManagerProvider,
      Provider<TerminalApiModelMapper> terminalApiModelMapperProvider) {
    return new TerminalApiModelProvider_Factory(offlineStorageManagerProvider, terminalApiModelMapperProvider);
  }

  public static TerminalApiModelProvider newInstance(OfflineStorageManager offlineStorageManager,
      TerminalApiModelMapper terminalApiModelMapper) {
    return new TerminalApiModelProvider(offlineStorageManager, terminalApiModelMapper);
  }
}
