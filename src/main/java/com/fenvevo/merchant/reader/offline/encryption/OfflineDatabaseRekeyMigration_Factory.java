/*
 * Supplies OfflineDatabaseRekeyMigration instances wired with a Context, the SQLCipher key
 * manager, the offline local data store, the database gateway and the observability contract. The
 * constructor and create() only store the five providers, and nothing is resolved until get().
 * get() pulls one value from each provider and hands them to newInstance, which calls the
 * migration's constructor. Each get() call builds a new migration object.
 */
package com.fenvevo.merchant.reader.offline.encryption;

import android.content.Context;

import com.fenvevo.contract.offline.OfflineObservabilityContract;
import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDatabaseRekeyMigration_Factory implements Factory<OfflineDatabaseRekeyMigration> {
  private final Provider<Context> contextProvider;

  private final Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider;

  private final Provider<OfflineLocalDataStoreContract> localDataStoreProvider;

  private final Provider<SqlCipherDatabaseGateway> databaseGatewayProvider;

  private final Provider<OfflineObservabilityContract> observabilityProvider;

  public OfflineDatabaseRekeyMigration_Factory(Provider<Context> contextProvider,
      Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider,
      Provider<OfflineLocalDataStoreContract> localDataStoreProvider,
      Provider<SqlCipherDatabaseGateway> databaseGatewayProvider,
      Provider<OfflineObservabilityContract> observabilityProvider) {
    this.contextProvider = contextProvider;
    this.sqlCipherKeyManagerProvider = sqlCipherKeyManagerProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.databaseGatewayProvider = databaseGatewayProvider;
    this.observabilityProvider = observabilityProvider;
  }

  @Override
  public OfflineDatabaseRekeyMigration get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // context, key manager, data store, gateway, observability. A provider that throws stops the
    // build before the later ones are called.
    return newInstance(contextProvider.get(), sqlCipherKeyManagerProvider.get(), localDataStoreProvider.get(), databaseGatewayProvider.get(), observabilityProvider.get());
  }

  public static OfflineDatabaseRekeyMigration_Factory create(Provider<Context> contextProvider,
      Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider,
      Provider<OfflineLocalDataStoreContract> localDataStoreProvider,
      Provider<SqlCipherDatabaseGateway> databaseGatewayProvider,
      Provider<OfflineObservabilityContract> observabilityProvider) {
    return new OfflineDatabaseRekeyMigration_Factory(contextProvider, sqlCipherKeyManagerProvider, localDataStoreProvider, databaseGatewayProvider, observabilityProvider);
  }

  /**
   * Builds a migration directly from values already at hand, without the providers. The arguments
   * must stay in this order, since newInstance passes them positionally to the constructor.
   */
  public static OfflineDatabaseRekeyMigration newInstance(Context context,
      SqlCipherKeyManager sqlCipherKeyManager, OfflineLocalDataStoreContract localDataStore,
      SqlCipherDatabaseGateway databaseGateway, OfflineObservabilityContract observability) {
    return new OfflineDatabaseRekeyMigration(context, sqlCipherKeyManager, localDataStore, databaseGateway, observability);
  }
}
