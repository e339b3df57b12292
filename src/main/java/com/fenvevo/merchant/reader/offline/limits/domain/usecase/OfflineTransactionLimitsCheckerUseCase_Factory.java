/*
 * Supplies OfflineTransactionLimitsCheckerUseCase instances, pairing an offline storage manager
 * with the whole set of limit strategies. Both providers are read once on each get() call and
 * handed to newInstance in that order.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.usecase;

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineTransactionLimitStrategy;
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class OfflineTransactionLimitsCheckerUseCase_Factory implements Factory<OfflineTransactionLimitsCheckerUseCase> {
  private final Provider<OfflineStorageManager> storageManagerProvider;

  /**
   * The set arrives as one injected object, so an empty set is passed through unchanged. This
   * factory never iterates over or filters the strategies.
   */
  private final Provider<Set<OfflineTransactionLimitStrategy>> limitStrategiesProvider;

  public OfflineTransactionLimitsCheckerUseCase_Factory(
      Provider<OfflineStorageManager> storageManagerProvider,
      Provider<Set<OfflineTransactionLimitStrategy>> limitStrategiesProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.limitStrategiesProvider = limitStrategiesProvider;
  }

  @Override
  public OfflineTransactionLimitsCheckerUseCase get() {
    // Each call builds a fresh checker; nothing is cached here.
    return newInstance(storageManagerProvider.get(), limitStrategiesProvider.get());
  }

  public static OfflineTransactionLimitsCheckerUseCase_Factory create(
      Provider<OfflineStorageManager> storageManagerProvider,
      Provider<Set<OfflineTransactionLimitStrategy>> limitStrategiesProvider) {
    return new OfflineTransactionLimitsCheckerUseCase_Factory(storageManagerProvider, limitStrategiesProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies, bypassing the providers
   * entirely.
   */
  public static OfflineTransactionLimitsCheckerUseCase newInstance(
      OfflineStorageManager storageManager,
      Set<OfflineTransactionLimitStrategy> limitStrategies) {
    return new OfflineTransactionLimitsCheckerUseCase(storageManager, limitStrategies);
  }
}
