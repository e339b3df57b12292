package com.fenvevo.contract.offline.data

/**
 * Key-value storage of the offline state (limits, session start, database keys), with listeners
 * per key.
 */
interface OfflineLocalDataStoreContract {
    fun contains(key: String): Boolean

    fun getBoolean(key: String, default: Boolean): Boolean

    fun getInt(key: String, default: Int): Int

    fun getLong(key: String, default: Long): Long

    fun getString(key: String, default: String?): String?

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    /**
     * Listeners are kept per key, and a function type compares by identity, so unregistering needs
     * the same lambda instance that was registered.
     */
    fun registerOnKeyChanged(key: String, listener: () -> Unit)

    fun unregisterOnKeyChanged(key: String, listener: () -> Unit)

    /**
     * Takes any number of keys; with none, nothing is removed.
     */
    fun remove(vararg keys: String)
}
