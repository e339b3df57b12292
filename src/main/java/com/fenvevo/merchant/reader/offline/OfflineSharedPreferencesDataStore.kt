/*
 * Implements the offline key-value contract on top of Android SharedPreferences and adds per-key
 * change callbacks. Reads delegate directly to SharedPreferences. Writes go through the androidx
 * edit extension, whose default applies changes asynchronously. Callbacks are kept in
 * keyListeners, guarded by synchronizing on that map. A single SharedPreferences listener is
 * attached when the first callback is added and detached when none remain. It forwards each change
 * to the callbacks stored for the changed key.
 */
package com.fenvevo.merchant.reader.offline

import android.content.SharedPreferences

import androidx.core.content.edit

import com.fenvevo.contract.offline.data.OfflineLocalDataStoreContract

import javax.inject.Inject

class OfflineSharedPreferencesDataStore @Inject constructor(
    private val preferences: SharedPreferences,
) : OfflineLocalDataStoreContract {

    /**
     * Maps a preference key to the callbacks for it; unregisterOnKeyChanged drops a key once its
     * set is empty.
     */
    private val keyListeners = mutableMapOf<String, MutableSet<() -> Unit>>()
    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly; a lambda created
     * inline at registration could be collected and stop firing. A null key, which
     * SharedPreferences can report on clear, is skipped.
     */
    private val sharedPrefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            key ?: return@OnSharedPreferenceChangeListener

            // The set is copied under the lock and the callbacks run outside it, so a callback may
            // register or unregister without a concurrent modification error or holding the lock.
            val listeners = synchronized(keyListeners) {
                keyListeners[key]?.toList()
            }

            listeners?.forEach { listener ->
                listener.invoke()
            }
        }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    override fun getInt(key: String, default: Int): Int {
        return preferences.getInt(key, default)
    }

    override fun getLong(key: String, default: Long): Long {
        return preferences.getLong(key, default)
    }

    override fun getString(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    /**
     * SharedPreferences treats a null value in putString as removing the key, so a later getString
     * returns the default.
     */
    override fun putString(key: String, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }

    override fun registerOnKeyChanged(key: String, listener: () -> Unit) {
        synchronized(keyListeners) {
            // Computed before adding. Example: with no key registered it is true and the shared
            // listener is attached; a second call, for any key, sees a non-empty set and attaches
            // nothing. Adding the same listener twice is absorbed by the set.
            val hasNoListeners = keyListeners.values.all { it.isEmpty() }
            keyListeners.getOrPut(key) { mutableSetOf() }.add(listener)

            if (hasNoListeners) {
                // Register shared prefs listener only if we have first listener
                preferences.registerOnSharedPreferenceChangeListener(sharedPrefsListener)
            }
        }
    }

    override fun remove(vararg keys: String) {
        // All keys are removed inside one editor, so they are applied together.
        preferences.edit {
            keys.forEach {
                remove(it)
            }
        }
    }

    override fun unregisterOnKeyChanged(key: String, listener: () -> Unit) {
        synchronized(keyListeners) {
            keyListeners[key]?.remove(listener)
            // Empty sets are dropped so the map does not keep keys that no callback uses.
            if (keyListeners[key].isNullOrEmpty()) {
                keyListeners.remove(key)
            }

            // This is also true when the map was already empty, for example when unregistering a
            // listener that was never added, so the shared listener is detached again in that
            // case.
            if (keyListeners.values.all { it.isEmpty() }) {
                // Remove shared prefs listener if we have no more key listeners
                preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefsListener)
            }
        }
    }
}
