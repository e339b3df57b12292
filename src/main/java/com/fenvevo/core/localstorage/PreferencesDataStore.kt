package com.fenvevo.core.localstorage

import kotlinx.coroutines.flow.Flow

/**
 * Key-value preferences kept in a DataStore file.
 */
interface PreferencesDataStore {
    suspend fun put(key: String, value: Int)

    suspend fun put(key: String, value: String)

    suspend fun put(key: String, value: Long)

    suspend fun put(key: String, value: Boolean)

    suspend fun getBoolean(key: String, default: Boolean): Boolean

    /**
     * Unlike getBoolean, the Int, Long and String getters take no default; what a missing key
     * returns is up to the implementation.
     */
    suspend fun getInt(key: String): Int

    suspend fun getLong(key: String): Long

    suspend fun getString(key: String): String?

    suspend fun remove(key: String)

    fun getStringAsFlow(key: String): Flow<String?>

    fun getBooleanAsFlow(key: String, default: Boolean): Flow<Boolean>

    /** Stores the value, or removes the key when the value is null. */
    suspend fun setStringKeyValue(key: String, value: String?) {
        // A null value removes the key, so it is never stored as a value.
        if (value == null) remove(key) else put(key, value)
    }
}
