/*
 * Creates key-value storage backed by a Jetpack DataStore preferences file, one storage object per
 * file name. The provider supplies the application context, and each storage object builds its
 * DataStore lazily on first use. A file that cannot be read is replaced with empty preferences.
 * Values can also be moved over from SharedPreferences. Reads take the current snapshot once,
 * while the flow getters keep emitting as the file changes.
 */
package com.fenvevo.core.localstorage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PreferencesDataStoreProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Each call builds a new storage object with its own DataStore. DataStore allows only one
     * active instance per file in a process, so call this at most once per filename. The default
     * scope runs on the IO dispatcher and uses a SupervisorJob, so one failed child does not
     * cancel the rest of the scope.
     */
    fun provide(
        /**
         * The name of the DataStore file.
         */
        filename: String,
        initializationStrategy: InitializationStrategy,
        /**
         * Optional coroutine scope where all of the work will be launched.
         */
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    ): PreferencesDataStoreStorage = PreferencesDataStoreStorage(
        context = context,
        filename = filename,
        initializationStrategy = initializationStrategy,
        scope = scope,
    )

    sealed interface InitializationStrategy

    /**
     * Default is abstract, so a caller passes an object or subclass of it to skip migration.
     */
    abstract class Default : InitializationStrategy

    /**
     * SharedPreferencesMigration copies the listed keys from the named SharedPreferences file into
     * DataStore before the first read completes. It then removes them from the source file.
     */
    data class Migration(
        val sharedPreferencesName: String,
        val keysToMigrate: Set<String>,
    ) : InitializationStrategy

    class PreferencesDataStoreStorage constructor(
        private val context: Context,
        private val filename: String,
        private val initializationStrategy: InitializationStrategy,
        private val scope: CoroutineScope,
    ) : PreferencesDataStore {
        /**
         * The default lazy mode is synchronized, so concurrent first calls share one instance.
         * Creating the file and running the migration are put off until the first read or write.
         */
        private val dataStore: DataStore<Preferences> by lazy {
            PreferenceDataStoreFactory.create(
                corruptionHandler = ReplaceFileCorruptionHandler {
                    // When the file cannot be parsed, every stored value is dropped, and later
                    // reads return their defaults.
                    emptyPreferences()
                },
                migrations = when (initializationStrategy) {
                    is Migration -> listOf(
                        SharedPreferencesMigration(
                            context = context,
                            sharedPreferencesName = initializationStrategy.sharedPreferencesName,
                            keysToMigrate = initializationStrategy.keysToMigrate,
                        ),
                    )

                    is Default -> emptyList()
                },
                scope = scope,
                produceFile = {
                    context.preferencesDataStoreFile(filename)
                },
            )
        }

        /**
         * Each put is its own atomic edit that suspends until the change is written to disk.
         */
        override suspend fun put(
            key: String,
            value: Int,
        ) {
            dataStore.edit { preferences ->
                preferences[intKey(key)] = value
            }
        }

        override suspend fun put(
            key: String,
            value: String,
        ) {
            dataStore.edit { preferences ->
                preferences[stringKey(key)] = value
            }
        }

        override suspend fun put(
            key: String,
            value: Long,
        ) {
            dataStore.edit { preferences ->
                preferences[longKey(key)] = value
            }
        }

        override suspend fun put(
            key: String,
            value: Boolean,
        ) {
            dataStore.edit { preferences ->
                preferences[booleanKey(key)] = value
            }
        }

        override suspend fun getBoolean(
            key: String,
            default: Boolean,
        ): Boolean {
            // firstOrNull reads one snapshot. If the key is missing, or the flow ends with no
            // value, the caller's default is returned.
            val preferences = dataStore.data.firstOrNull()
            return preferences?.get(booleanKey(key)) ?: default
        }

        override suspend fun getInt(key: String): Int {
            val preferences = dataStore.data.firstOrNull()
            // A missing key gives 0, which cannot be told apart from a stored 0.
            return preferences?.get(intKey(key)) ?: 0
        }

        override suspend fun getLong(key: String): Long {
            val preferences = dataStore.data.firstOrNull()
            return preferences?.get(longKey(key)) ?: 0L
        }

        override suspend fun getString(key: String): String? {
            val preferences = dataStore.data.firstOrNull()
            // Returns null when the key is absent.
            return preferences?.get(stringKey(key))
        }

        override suspend fun remove(key: String) {
            dataStore.edit { preferences ->
                preferences.remove(stringKey(key))
            }
        }

        override fun getStringAsFlow(key: String): Flow<String?> {
            // Emits again on every change to the file, even for other keys, so the same value can
            // repeat.
            return dataStore.data.map { preferences -> preferences[stringKey(key)] }
        }

        override fun getBooleanAsFlow(key: String, default: Boolean): Flow<Boolean> {
            // The default is applied to each emission while the key is absent.
            return dataStore.data.map { preferences -> preferences[booleanKey(key)] ?: default }
        }
    }
}
