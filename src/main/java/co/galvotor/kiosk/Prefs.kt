/*
 * Persists kiosk settings in a Preferences DataStore and exposes them as a stream of
 * UserPreferences. Reads wait for the device to unlock, retry I/O failures, then map raw keys into
 * the data class, decoding JSON objects with Gson. Each write is a single dataStore.edit
 * transaction, and the menu-lock, quick and tap-and-go flags are written both as their own keys
 * and inside the stored device JSON so the two agree. Several properties wrap suspend reads and
 * writes in runBlocking and so block the calling thread.
 */
package co.galvotor.kiosk

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import co.galvotor.kiosk.PreferencesKeys.ACCESS_TOKEN
import co.galvotor.kiosk.PreferencesKeys.ACTIVE_CAMPAIGN
import co.galvotor.kiosk.PreferencesKeys.ACTIVE_DID_CHANGE
import co.galvotor.kiosk.PreferencesKeys.DEVICE
import co.galvotor.kiosk.PreferencesKeys.LAST_UPDATE_CHECK
import co.galvotor.kiosk.PreferencesKeys.MENU_LOCKED
import co.galvotor.kiosk.PreferencesKeys.QUICK_MODE
import co.galvotor.kiosk.PreferencesKeys.REFRESH_TOKEN
import co.galvotor.kiosk.PreferencesKeys.REQUIRE_UPDATE
import co.galvotor.kiosk.PreferencesKeys.SELECTED_AUTHENTICATION_PROVIDER
import co.galvotor.kiosk.PreferencesKeys.TAP_AND_GO_MODE
import co.galvotor.kiosk.PreferencesKeys.UPDATE_AVAILABLE
import co.galvotor.kiosk.PreferencesKeys.USER
import co.galvotor.kiosk.domain.Device
import co.galvotor.kiosk.domain.User
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.CurrencyFormatWrapper
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.runBlocking

private const val PREFERENCES_NAME = "co.galvotor.kiosk.prefs"

/**
 * The top-level delegate yields one DataStore for this file name, shared by every Context that
 * uses the extension.
 */
internal val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore(name = PREFERENCES_NAME)

// Generic function to handle JSON deserialization
fun <T> deserialise(clazz: Class<T>, json: String?): T? {
    // Yields null for a null input or a JsonSyntaxException; other exceptions from Gson propagate
    // to the caller.
    return try {
        json?.let { Gson().fromJson(it, clazz) }
    } catch (e: JsonSyntaxException) {
        null
    }
}

/**
 * Formats in the default locale's currency style with only the currency swapped;
 * Currency.getInstance throws IllegalArgumentException for an unknown code.
 */
fun getCurrencyFormat(currency: String): NumberFormat {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(currency)

    return CurrencyFormatWrapper(format)
}

@Singleton
class Prefs @Inject constructor(
    application: Application,
    private val deviceUnlockMonitor: DeviceUnlockMonitor
) {
    companion object {
        private val TAG = Prefs::class.simpleName
    }

    private val dataStore = application.prefsDataStore
    /**
     * Cold flow: each collector waits for unlock and opens its own DataStore subscription. The map
     * step fills absent flags with false, the update check with 0 and undecodable campaign, device
     * or user JSON with null.
     */
    val userPreferencesFlow: Flow<UserPreferences> = flow {
        // Wait for device to be unlocked before reading from DataStore
        deviceUnlockMonitor.awaitDeviceUnlock()

        // Now safe to read from DataStore
        dataStore.data
            .retry(3) { cause ->
                if (cause is IOException) {
                    Log.w(TAG, "IOException reading userPreferences DataStore, retrying...", cause)
                    remoteLog(
                        "prefs",
                        "IOException reading userPreferences DataStore, retrying: ${cause.message}",
                        LogLevel.WARN
                    )
                    // With retry(3) and this pause, a stream that keeps failing with IOException
                    // runs at most four times, with about 1.5 s of waiting, before reaching catch.
                    delay(500) // Wait before retry
                    true
                } else {
                    // Any non-I/O failure skips retrying and goes straight to catch.
                    false
                }
            }
            .catch { exception ->
                Log.e(TAG, "CRITICAL: Failed to read userPreferences after retries", exception)
                // After logging, catch rethrows, so collectors, including the blocking getters
                // below, receive the exception.
                remoteLog(
                    "prefs",
                    "CRITICAL: userPreferences DataStore failed after retries: ${exception.message}",
                    LogLevel.ERROR
                )
                // Re-throw to let caller handle
                throw exception
            }
            .collect { emit(it) }
    }.map { preferences ->
        UserPreferences(
            preferences[MENU_LOCKED] ?: false,
            preferences[QUICK_MODE] ?: false,
            preferences[TAP_AND_GO_MODE] ?: false,
            deserialise(
                Campaign::class.java, preferences[ACTIVE_CAMPAIGN]
            ),
            preferences[SELECTED_AUTHENTICATION_PROVIDER],
            preferences[ACCESS_TOKEN],
            preferences[REFRESH_TOKEN],
            deserialise(Device::class.java, preferences[DEVICE]),
            deserialise(User::class.java, preferences[USER]),
            preferences[ACTIVE_DID_CHANGE] ?: false,
            preferences[UPDATE_AVAILABLE] ?: false,
            preferences[REQUIRE_UPDATE] ?: false,
            preferences[LAST_UPDATE_CHECK] ?: 0L,
        )
    }

    /**
     * Removes every key, tokens, device and user included, in one transaction.
     */
    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    /**
     * Each getter takes only the first emission and blocks its caller until unlock and that read
     * finish, so it stalls whatever thread calls it.
     */
    var activeDidChange: Boolean
        get() = runBlocking { userPreferencesFlow.first().activeDidChange }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[ACTIVE_DID_CHANGE] = value
                }
            }
        }

    /**
     * Stored as epoch milliseconds; an unset value reads back as Date(0).
     */
    var lastUpdateCheck: Date
        get() = Date(runBlocking { userPreferencesFlow.first().lastUpdateCheck })
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[LAST_UPDATE_CHECK] = value.time
                }
            }
        }

    var requireUpdate: Boolean
        get() = runBlocking { userPreferencesFlow.first().requireUpdate }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[REQUIRE_UPDATE] = value
                }
            }
        }


    var updateAvailable: Boolean
        get() = runBlocking { userPreferencesFlow.first().updateAvailable }
        set(value) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[UPDATE_AVAILABLE] = value
                }
            }
        }

    /**
     * A null argument deletes the key instead of storing a value, so later reads see null again;
     * the other nullable setters follow the same rule.
     */
    suspend fun setAccessToken(accessToken: String?) {
        dataStore.edit { preferences ->
            if (accessToken == null) {
                preferences.remove(ACCESS_TOKEN)
            } else {
                preferences[ACCESS_TOKEN] = accessToken
            }
        }
    }

    /**
     * ACTIVE_DID_CHANGE becomes true in the same transaction on every call, including when the
     * campaign is cleared; in this class only the activeDidChange setter sets it back.
     */
    suspend fun setActiveCampaign(activeCampaign: Campaign?) {
        dataStore.edit { preferences ->
            if (activeCampaign == null) {
                preferences.remove(ACTIVE_CAMPAIGN)
            } else {
                preferences[ACTIVE_CAMPAIGN] = Gson().toJson(activeCampaign)
            }
            preferences[ACTIVE_DID_CHANGE] = true
        }
    }

    /**
     * A non-null device also copies its three mode flags into their own keys; clearing the device
     * leaves those keys at their last values.
     */
    suspend fun setDevice(device: Device?) {
        dataStore.edit { preferences ->
            if (device == null) {
                preferences.remove(DEVICE)
            } else {
                preferences[DEVICE] = Gson().toJson(device)
                preferences[MENU_LOCKED] = device.menuLocked
                preferences[QUICK_MODE] = device.quickMode
                preferences[TAP_AND_GO_MODE] = device.tapAndGoMode
            }
        }
    }

    /**
     * The flag key and the stored device JSON are updated in one edit so they cannot diverge; with
     * no stored device only the flag key changes.
     */
    suspend fun setMenuLocked(locked: Boolean) {
        dataStore.edit { preferences ->
            preferences[MENU_LOCKED] = locked
            updateStoredDevice(preferences) { it.menuLocked = locked }
        }
    }

    suspend fun setQuickMode(quickMode: Boolean) {
        dataStore.edit { preferences ->
            preferences[QUICK_MODE] = quickMode
            updateStoredDevice(preferences) { it.quickMode = quickMode }
        }
    }

    suspend fun setRefreshToken(refreshToken: String?) {
        dataStore.edit { preferences ->
            if (refreshToken == null) {
                preferences.remove(REFRESH_TOKEN)
            } else {
                preferences[REFRESH_TOKEN] = refreshToken
            }
        }
    }

    suspend fun setSelectedAuthenticationProvider(authenticationProvider: String?) {
        dataStore.edit { preferences ->
            if (authenticationProvider == null) {
                preferences.remove(SELECTED_AUTHENTICATION_PROVIDER)
            } else {
                preferences[SELECTED_AUTHENTICATION_PROVIDER] = authenticationProvider
            }
        }
    }

    suspend fun setTapAndGoMode(tapAndGoMode: Boolean) {
        dataStore.edit { preferences ->
            preferences[TAP_AND_GO_MODE] = tapAndGoMode
            updateStoredDevice(preferences) { it.tapAndGoMode = tapAndGoMode }
        }
    }

    suspend fun setUser(user: User?) {
        dataStore.edit { preferences ->
            if (user == null) {
                preferences.remove(USER)
            } else {
                preferences[USER] = Gson().toJson(user)
            }
        }
    }

    /**
     * The transform runs inside the edit transaction and is skipped when no device is stored or
     * its JSON fails to parse.
     */
    suspend fun updateDevice(transform: (Device) -> Unit) {
        dataStore.edit { preferences ->
            updateStoredDevice(preferences, transform)
        }
    }

    private fun updateStoredDevice(
        preferences: MutablePreferences,
        transform: (Device) -> Unit
    ) {
        // Decode, mutate and re-encode: the change reaches storage only through the write below,
        // and a missing or unparsable device returns early without writing.
        val storedDevice = deserialise(Device::class.java, preferences[DEVICE]) ?: return
        transform(storedDevice)
        preferences[DEVICE] = Gson().toJson(storedDevice)
    }
}
