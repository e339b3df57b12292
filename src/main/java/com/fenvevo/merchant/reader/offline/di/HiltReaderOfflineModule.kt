/*
 * Sets up the offline reader's dependency graph: it binds interfaces to implementations for
 * storage, the controller, limits, sessions, the network repositories and the SQLCipher gateway,
 * and provides the encrypted Room database and the Android keystore. The database provider runs a
 * fixed sequence: it deletes the old-named database file, loads the native SQLCipher library, runs
 * the legacy rekey migration, then builds Room with a SQLCipher open-helper factory. It records
 * the outcome in OfflinePreferencesManager. Any failure in that sequence yields a null database
 * instead of an exception, so every consumer of SumUpAppDatabase must handle null.
 */
package com.fenvevo.merchant.reader.offline.di

import android.content.Context
import android.security.keystore.KeyProperties
import androidx.room.Room
import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.controller.OfflineTransactionsControllerContract
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.controller.OfflineTransactionsController
import com.fenvevo.merchant.reader.offline.encryption.OfflineDatabaseRekeyMigration
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGateway
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherDatabaseGatewayImpl
import com.fenvevo.merchant.reader.offline.encryption.SqlCipherKeyManager
import com.fenvevo.merchant.reader.offline.limits.data.OfflineLimitsDataSourceImpl
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepository
import com.fenvevo.merchant.reader.offline.network.api.healthcheck.OfflineHealthCheckRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepository
import com.fenvevo.merchant.reader.offline.network.api.limits.OfflineSecurityPatchRepositoryImpl
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadApi
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadRepository
import com.fenvevo.merchant.reader.offline.session.data.OfflineSessionRepositoryImpl
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineDatabaseStorageManager
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import javax.inject.Singleton

@Module
internal interface HiltReaderOfflineModule {

    @Binds
    @Singleton
    fun bindOfflineStorageModule(offlineResponsesStorageManager: OfflineDatabaseStorageManager): OfflineStorageManager

    @Singleton
    @Binds
    fun bindOfflineTransactionsController(offlineTransactionsController: OfflineTransactionsController): OfflineTransactionsControllerContract

    @Binds
    fun bindOfflineLimitsDataSource(offlineLimitsDataSource: OfflineLimitsDataSourceImpl): OfflineLimitsDataSource

    @Binds
    fun bindOfflineTransactionsUploadApi(offlineTransactionsUploadApi: OfflineTransactionsUploadRepository): OfflineTransactionsUploadApi

    @Binds
    fun bindOfflineSessionRepository(offlineSessionRepository: OfflineSessionRepositoryImpl): OfflineSessionRepository

    @Binds
    @Singleton
    fun bindOfflineSecurityPatchRepository(offlineLimitsRepositoryImpl: OfflineSecurityPatchRepositoryImpl): OfflineSecurityPatchRepository

    @Binds
    fun bindOfflineHealthCheckRepository(offlineHealthCheckRepository: OfflineHealthCheckRepositoryImpl): OfflineHealthCheckRepository

    @Binds
    @Singleton
    fun bindSqlCipherDatabaseGateway(
        gateway: SqlCipherDatabaseGatewayImpl,
    ): SqlCipherDatabaseGateway

    companion object {
        /**
         * This name is deleted on every provideRoomDatabase call, while the encrypted database is
         * opened under a different file name.
         */
        private const val OFFLINE_TRANSACTIONS_DATABASE = "offline-transaction-db"
        /**
         * This is the base name passed to System.loadLibrary, which maps it to the platform's
         * native library file, libsqlcipher.so on Android.
         */
        private const val SQLCIPHER_LIBRARY = "sqlcipher"

        /**
         * It returns null rather than throwing, so a failed setup does not abort graph
         * construction. isOfflineDatabaseInitialized becomes true only after build returns, and
         * false on any failure.
         */
        @Provides
        @Singleton
        fun provideRoomDatabase(
            @ApplicationContext context: Context,
            sqlCipherKeyManager: SqlCipherKeyManager,
            offlinePreferencesManager: OfflinePreferencesManager,
            offlineDatabaseRekeyMigration: OfflineDatabaseRekeyMigration,
        ): SumUpAppDatabase? = try {
            // deleteDatabase returns false without error when no such file exists, so after the
            // first deletion this step does nothing.
            context.deleteDatabase(OFFLINE_TRANSACTIONS_DATABASE)
            // The library must load before the migration and the SupportFactory use SQLCipher's
            // native code. A missing library raises UnsatisfiedLinkError, an Error that the
            // Throwable catch still handles.
            System.loadLibrary(SQLCIPHER_LIBRARY)
            // The migration runs before the Room builder is created, so any re-keying of the
            // existing file finishes before Room is configured to open it.
            offlineDatabaseRekeyMigration.rekeyLegacyDatabaseIfNeeded()
            // The database opens by absolute path in the app's databases directory, under a name
            // distinct from OFFLINE_TRANSACTIONS_DATABASE, so the deletion above never touches it.
            val databaseBuilder = Room.databaseBuilder(
                context,
                SumUpAppDatabase::class.java,
                context.getDatabasePath("offline-transaction-db-encrypted").absolutePath,
            )
            // apply returns the builder itself, so build runs on the configured builder. The key
            // manager's factory makes Room open the file through SQLCipher.
            databaseBuilder.apply { openHelperFactory(sqlCipherKeyManager.getSupportFactory()) }
                .build()
                .also { offlinePreferencesManager.isOfflineDatabaseInitialized = true }
        } catch (throwable: Throwable) {
            // Catching Throwable covers Errors from native loading as well as exceptions from the
            // migration, the key manager and Room.
            Log.e("Failed to initialize offline database: ${throwable.cause}", throwable)
            throwable.printStackTrace()
            // Clearing the flag lets code that reads preferences see the same failure that
            // injection sites see as a null database.
            offlinePreferencesManager.isOfflineDatabaseInitialized = false
            null
        }

        @Singleton
        @Provides
        fun provideAndroidKeyStore(): KeyStore =
            KeyStore.getInstance(KeyProperties.KEYSTORE_PROVIDER_ANDROID_KEYSTORE).apply {
                // A KeyStore must be loaded before use or its methods throw KeyStoreException. The
                // Android keystore takes a null parameter because it has no password-protected
                // file.
                load(null)
            }
    }
}
