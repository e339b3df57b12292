/*
 * Creates the app database from an application context, a SqlCipherKeyManager and offline
 * preferences by forwarding all three to the companion provider method. create stores the
 * providers, and get resolves them on each call before handing them to provideRoomDatabase. The
 * singleton scope metadata marks this binding for one shared instance. The surrounding graph has
 * to enforce that, because get keeps nothing between calls.
 */
package com.fenvevo.merchant.reader.di.hilt;

import android.content.Context;

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherKeyManager;
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HiltReaderDependenciesSingletonModule_Companion_ProvideRoomDatabaseFactory implements Factory<SumUpAppDatabase> {
  /**
   * Per the class's qualifier metadata, the Context supplied here is the application-qualified
   * one, so the database is not tied to a shorter-lived context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider;

  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  public HiltReaderDependenciesSingletonModule_Companion_ProvideRoomDatabaseFactory(
      Provider<Context> contextProvider,
      Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sqlCipherKeyManagerProvider = sqlCipherKeyManagerProvider;
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
  }

  @Override
  public SumUpAppDatabase get() {
    // The context, key manager and preferences are resolved in argument order before the database
    // is built. A failure in any of them prevents construction.
    return provideRoomDatabase(contextProvider.get(), sqlCipherKeyManagerProvider.get(), offlinePreferencesManagerProvider.get());
  }

  public static HiltReaderDependenciesSingletonModule_Companion_ProvideRoomDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<SqlCipherKeyManager> sqlCipherKeyManagerProvider,
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider) {
    return new HiltReaderDependenciesSingletonModule_Companion_ProvideRoomDatabaseFactory(contextProvider, sqlCipherKeyManagerProvider, offlinePreferencesManagerProvider);
  }

  /**
   * Static path used by get() and by callers that already hold the three inputs.
   */
  public static SumUpAppDatabase provideRoomDatabase(Context context,
      SqlCipherKeyManager sqlCipherKeyManager, OfflinePreferencesManager offlinePreferencesManager) {
    return HiltReaderDependenciesSingletonModule.Companion.provideRoomDatabase(context, sqlCipherKeyManager, offlinePreferencesManager);
  }
}
