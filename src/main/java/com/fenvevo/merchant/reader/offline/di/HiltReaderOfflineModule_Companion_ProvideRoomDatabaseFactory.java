/*
 * Provides the app's Room database for injection. It resolves four dependencies, the Android
 * context, the key manager, the offline preferences manager and the rekey migration, and passes
 * them to the module companion's provideRoomDatabase. create() builds a new factory around the
 * providers. get() resolves them again on every call, so this class keeps no database instance
 * itself.
 */
package com.fenvevo.merchant.reader.offline.di;

import android.content.Context;

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;
import com.fenvevo.merchant.reader.offline.encryption.OfflineDatabaseRekeyMigration;
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherKeyManager;
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiltReaderOfflineModule_Companion_ProvideRoomDatabaseFactory implements Factory<SumUpAppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider;

  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  private final Provider<OfflineDatabaseRekeyMigration> offlineDatabaseRekeyMigrationProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public HiltReaderOfflineModule_Companion_ProvideRoomDatabaseFactory(
      Provider<Context> contextProvider,
      Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<OfflineDatabaseRekeyMigration> offlineDatabaseRekeyMigrationProvider) {
    this.contextProvider = contextProvider;
    this.sqlCipherKeyManagerProvider = sqlCipherKeyManagerProvider;
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
    this.offlineDatabaseRekeyMigrationProvider = offlineDatabaseRekeyMigrationProvider;
  }

  @Override
  public SumUpAppDatabase get() {
    // The providers are resolved left to right, context first and migration last; a failure in one
    // stops the rest, and no database is requested.
    return provideRoomDatabase(contextProvider.get(), sqlCipherKeyManagerProvider.get(), offlinePreferencesManagerProvider.get(), offlineDatabaseRekeyMigrationProvider.get());
  }

  public static HiltReaderOfflineModule_Companion_ProvideRoomDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<OfflineDatabaseRekeyMigration> offlineDatabaseRekeyMigrationProvider) {
    return new HiltReaderOfflineModule_Companion_ProvideRoomDatabaseFactory(contextProvider, sqlCipherKeyManagerProvider, offlinePreferencesManagerProvider, offlineDatabaseRekeyMigrationProvider);
  }

  /**
   * Returns the companion's result directly, without the non-null check that the key-store and
   * limit-strategy provider methods apply to their results.
   */
  public static SumUpAppDatabase provideRoomDatabase(Context context,
      SqlCipherKeyManager sqlCipherKeyManager,
      OfflinePreferencesManager offlinePreferencesManager,
      OfflineDatabaseRekeyMigration offlineDatabaseRekeyMigration) {
    return HiltReaderOfflineModule.Companion.provideRoomDatabase(context, sqlCipherKeyManager, offlinePreferencesManager, offlineDatabaseRekeyMigration);
  }
}
