/*
 * Supplies SqlCipherKeyManager instances built from a Context, the offline local data store, a
 * KeyStoreManager and the observability contract. The providers are stored at construction and
 * resolved only inside get(), which passes one value from each to newInstance. Each call yields a
 * new key manager.
 */
package com.fenvevo.merchant.reader.offline.encryption;

import android.content.Context;

import com.fenvevo.contract.offline.OfflineObservabilityContract;
import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqlCipherKeyManager_Factory implements Factory<SqlCipherKeyManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OfflineLocalDataStoreContract> localDataStoreProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  private final Provider<OfflineObservabilityContract> offlineObservabilityContractProvider;

  public SqlCipherKeyManager_Factory(Provider<Context> contextProvider,
      Provider<OfflineLocalDataStoreContract> localDataStoreProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<OfflineObservabilityContract> offlineObservabilityContractProvider) {
    this.contextProvider = contextProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.offlineObservabilityContractProvider = offlineObservabilityContractProvider;
  }

  @Override
  public SqlCipherKeyManager get() {
    // Provider calls run left to right, in the order context, data store, KeyStoreManager,
    // observability. If one of them throws, the later providers are not called.
    return newInstance(contextProvider.get(), localDataStoreProvider.get(), keyStoreManagerProvider.get(), offlineObservabilityContractProvider.get());
  }

  public static SqlCipherKeyManager_Factory create(Provider<Context> contextProvider,
      Provider<OfflineLocalDataStoreContract> localDataStoreProvider,
      Provider<KeyStoreManager> keyStoreManagerProvider,
      Provider<OfflineObservabilityContract> offlineObservabilityContractProvider) {
    return new SqlCipherKeyManager_Factory(contextProvider, localDataStoreProvider, keyStoreManagerProvider, offlineObservabilityContractProvider);
  }

  /**
   * The parameter order differs from OfflineDatabaseRekeyMigration_Factory: here the data store
   * comes before the key-store manager. Callers must follow this order, because the arguments go
   * positionally to the SqlCipherKeyManager constructor.
   */
  public static SqlCipherKeyManager newInstance(Context context,
      OfflineLocalDataStoreContract localDataStore, KeyStoreManager keyStoreManager,
      OfflineObservabilityContract observability) {
    return new SqlCipherKeyManager(context, localDataStore, keyStoreManager, observability);
  }
}
