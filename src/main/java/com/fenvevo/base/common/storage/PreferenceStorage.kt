/*
 * Declares a key-value preference store with typed writes for Int, String, Boolean and Long. Typed
 * reads fall back to a supplied default, except getString, which returns a nullable value. Flow
 * reads emit the stored value as it changes, and remove, contains and clear act on one key or on
 * every key.
 */
package com.fenvevo.base.common.storage

import kotlinx.coroutines.flow.Flow

interface PreferenceStorage {
    fun put(key: String, value: Int)
    fun put(key: String, value: String)
    fun put(key: String, value: Boolean)
    fun put(key: String, value: Long)

    fun getInt(key: String, defaultValue: Int): Int
    fun getString(key: String): String?
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getLong(key: String, defaultValue: Long): Long
    fun getFloat(key: String, defaultValue: Float): Float

    fun getIntAsFlow(key: String, defaultValue: Int): Flow<Int?>
    fun getStringAsFlow(key: String): Flow<String?>
    fun getBooleanAsFlow(key: String, defaultValue: Boolean): Flow<Boolean?>
    fun getLongAsFlow(key: String, defaultValue: Long): Flow<Long?>
    fun getFloatAsFlow(key: String, defaultValue: Float): Flow<Float?>

    fun remove(key: String)
    fun contains(key: String): Boolean
    fun clear()
}
