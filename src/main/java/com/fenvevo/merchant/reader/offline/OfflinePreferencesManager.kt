/*
 * Exposes offline-mode settings as typed read/write properties over an injected key-value store.
 * The settings are amount limits, transaction count, session timing, merchant id, terminal serial
 * and a database-initialized flag. Each getter reads one fixed key and falls back to 0, 0L, false
 * or null when that key is absent. Each setter writes through one of the private put helpers.
 * clearOfflineLimits drops the five limit keys together and leaves the other keys in place.
 * Session start time listeners go through the store's per-key registration, so unregistering needs
 * the same listener object that was registered.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflinePreferencesManager @Inject constructor(
    private val localDataStore: OfflineLocalDataStoreContract,
) {

    private fun setBooleanValue(preferenceKey: String, newValue: Boolean) {
        localDataStore.putBoolean(preferenceKey, newValue)
    }

    private fun setIntKeyValue(preferenceKey: String, newValue: Int) {
        localDataStore.putInt(preferenceKey, newValue)
    }

    private fun setLongKeyValue(preferenceKey: String, newValue: Long) {
        localDataStore.putLong(preferenceKey, newValue)
    }

    private fun setStringKeyValue(preferenceKey: String, newValue: String?) {
        localDataStore.putString(preferenceKey, newValue)
    }

    /**
     * Removes the amount limits, count and duration in one store call, so later reads of those
     * return 0 or 0L. Merchant id, serial number, session start time and the initialized flag are
     * not touched.
     */
    fun clearOfflineLimits() {
        localDataStore.remove(
            PREFERENCE_OFFLINE_MAX_AMOUNT_PER_SESSION,
            PREFERENCE_OFFLINE_MAX_AMOUNT_PER_TRANSACTION,
            PREFERENCE_OFFLINE_MIN_AMOUNT_PER_TRANSACTION,
            PREFERENCE_OFFLINE_TRANSACTION_COUNT_PER_SESSION,
            PREFERENCE_OFFLINE_TRANSACTION_SESSION_DURATION,
        )
    }

    var activeOfflineMerchantId: String?
        get() = localDataStore.getString(PREFERENCE_OFFLINE_TRANSACTION_MERCHANT, null)
        set(value) = setStringKeyValue(PREFERENCE_OFFLINE_TRANSACTION_MERCHANT, value)

    /**
     * A stored zero and a missing value both read as 0, so callers cannot tell an unset limit from
     * a limit of zero.
     */
    var maxAmountPerSession: Int
        get() = localDataStore.getInt(PREFERENCE_OFFLINE_MAX_AMOUNT_PER_SESSION, 0)
        set(value) = setIntKeyValue(PREFERENCE_OFFLINE_MAX_AMOUNT_PER_SESSION, value)

    var maxAmountPerTransaction: Int
        get() = localDataStore.getInt(PREFERENCE_OFFLINE_MAX_AMOUNT_PER_TRANSACTION, 0)
        set(value) = setIntKeyValue(PREFERENCE_OFFLINE_MAX_AMOUNT_PER_TRANSACTION, value)

    var minAmountPerTransaction: Int
        get() = localDataStore.getInt(PREFERENCE_OFFLINE_MIN_AMOUNT_PER_TRANSACTION, 0)
        set(value) = setIntKeyValue(PREFERENCE_OFFLINE_MIN_AMOUNT_PER_TRANSACTION, value)

    /**
     * Returns null until a serial is written; writing null passes null through to the store's
     * putString.
     */
    var offlineTerminalSerialNumber: String?
        get() = localDataStore.getString(PREFERENCE_OFFLINE_TERMINAL_SERIAL_NUMBER, null)
        set(value) = setStringKeyValue(PREFERENCE_OFFLINE_TERMINAL_SERIAL_NUMBER, value)

    var transactionCountPerSession: Int
        get() = localDataStore.getInt(PREFERENCE_OFFLINE_TRANSACTION_COUNT_PER_SESSION, 0)
        set(value) = setIntKeyValue(PREFERENCE_OFFLINE_TRANSACTION_COUNT_PER_SESSION, value)

    /**
     * Cleared by clearOfflineLimits, unlike transactionSessionStartTime below, so after a clear
     * this reads 0L while the start time keeps its last value.
     */
    var transactionSessionDuration: Long
        get() = localDataStore.getLong(PREFERENCE_OFFLINE_TRANSACTION_SESSION_DURATION, 0L)
        set(value) = setLongKeyValue(PREFERENCE_OFFLINE_TRANSACTION_SESSION_DURATION, value)

    /**
     * Writes to this key trigger the listeners added through registerOnSessionStartTimeChanged.
     */
    var transactionSessionStartTime: Long
        get() = localDataStore.getLong(PREFERENCE_OFFLINE_TRANSACTION_SESSION_START_TIME, 0L)
        set(value) = setLongKeyValue(PREFERENCE_OFFLINE_TRANSACTION_SESSION_START_TIME, value)

    /**
     * Defaults to false, so a fresh install or wiped store reports the database as not
     * initialized.
     */
    var isOfflineDatabaseInitialized: Boolean
        get() = localDataStore.getBoolean(PREFERENCE_OFFLINE_DATABASE_INITIALIZED, false)
        set(value) = setBooleanValue(PREFERENCE_OFFLINE_DATABASE_INITIALIZED, value)

    /**
     * Register for session [transactionSessionStartTime] changes.
     */
    fun registerOnSessionStartTimeChanged(listener: () -> Unit) {
        // The listener takes no arguments; it reads the new value back through
        // transactionSessionStartTime if it needs it.
        localDataStore.registerOnKeyChanged(
            PREFERENCE_OFFLINE_TRANSACTION_SESSION_START_TIME,
            listener,
        )
    }

    fun unregisterOnSessionStartTimeChanged(listener: () -> Unit) {
        // Removal matches on the listener object, so a new lambda with the same body will not
        // unregister an earlier one.
        localDataStore.unregisterOnKeyChanged(
            PREFERENCE_OFFLINE_TRANSACTION_SESSION_START_TIME,
            listener,
        )
    }

    companion object {

        /**
         * These strings are the persisted keys; changing one makes values saved under the old
         * string unreachable.
         */
        private const val PREFERENCE_OFFLINE_MAX_AMOUNT_PER_SESSION = "reader.offline_max_amount_per_session"
        private const val PREFERENCE_OFFLINE_MAX_AMOUNT_PER_TRANSACTION = "reader.offline_max_amount_per_tx"
        private const val PREFERENCE_OFFLINE_MIN_AMOUNT_PER_TRANSACTION = "reader.offline_min_amount_per_tx"
        private const val PREFERENCE_OFFLINE_TERMINAL_SERIAL_NUMBER = "reader.offline_terminal_serial_number"
        private const val PREFERENCE_OFFLINE_TRANSACTION_COUNT_PER_SESSION = "reader.offline_tx_count_per_session"

        private const val PREFERENCE_OFFLINE_TRANSACTION_SESSION_DURATION = "reader.offline_tx_session_duration"
        private const val PREFERENCE_OFFLINE_TRANSACTION_SESSION_START_TIME = "reader.offline_tx_session_start_time"

        private const val PREFERENCE_OFFLINE_TRANSACTION_MERCHANT = "reader.offline_transaction_merchant"

        private const val PREFERENCE_OFFLINE_DATABASE_INITIALIZED = "reader.offline_database_initialized"
    }
}
