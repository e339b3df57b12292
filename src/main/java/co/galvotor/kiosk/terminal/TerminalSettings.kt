/*
 * Keeps the kiosk's terminal choices (provider, terminal, payment method, connection mode, last
 * reader type and last discovery restart time) in a Preferences DataStore. Reads go through a flow
 * that waits for the device to unlock and retries I/O failures. The flow then turns the stored
 * strings back into enums inside TerminalPreferences. Each setter edits one key in its own
 * transaction and removes that key when given null, so the flow emits the changed snapshot.
 */
package co.galvotor.kiosk.terminal

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import co.galvotor.kiosk.terminal.PreferencesKeys.LAST_DISCOVERY_RESTART_AT
import co.galvotor.kiosk.terminal.PreferencesKeys.LAST_READER_TYPE
import co.galvotor.kiosk.terminal.PreferencesKeys.SELECTED_CONNECTION_MODE
import co.galvotor.kiosk.terminal.PreferencesKeys.SELECTED_PAYMENT_METHOD
import co.galvotor.kiosk.terminal.PreferencesKeys.SELECTED_TERMINAL
import co.galvotor.kiosk.terminal.PreferencesKeys.TERMINAL_PROVIDER
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

@Singleton
class TerminalSettings @Inject constructor(
    application: Application,
    private val deviceUnlockMonitor: DeviceUnlockMonitor
) {
    companion object {
        private val TAG: String? = TerminalSettings::class.simpleName
    }

    /**
     * The extension property below hands out the single store for this file name, which the flow
     * and every setter share.
     */
    private val dataStore: DataStore<Preferences> = application.terminalDataStore

    /**
     * This flow is cold, so each collector waits for unlock and reads separately. The map that
     * follows turns enum names back with valueOf, so a stored name that no longer matches a
     * constant throws and ends the flow.
     */
    val terminalPreferencesFlow: Flow<TerminalPreferences> = flow {
        // Wait for the device to be unlocked before reading the DataStore
        deviceUnlockMonitor.awaitDeviceUnlock()

        dataStore.data
            .retry(retries = 3) { cause ->
                if (cause is IOException) {
                    Log.w(TAG, "IOException reading terminalPreferences DataStore, retrying...", cause)
                    remoteLog("prefs", "IOException reading terminalPreferences DataStore, retrying: ${cause.message}", LogLevel.WARN)
                    // The 500 ms pause between tries adds at most about 1.5 s before the flow
                    // gives up.
                    delay(500)
                    true
                } else {
                    false
                }
            }
            .catch { e ->
                Log.e(TAG, "CRITICAL: Failed to read terminalPreferences after retries", e)
                remoteLog("prefs", "CRITICAL: terminalPreferences DataStore failed after retries: ${e.message}", LogLevel.ERROR)
                throw e
            }
            .collect { emit(it) }
    }.map { preferences ->
        TerminalPreferences(
            terminalProvider = preferences[TERMINAL_PROVIDER],
            selectedTerminal = preferences[SELECTED_TERMINAL],
            selectedPaymentMethod = if (preferences.contains(SELECTED_PAYMENT_METHOD)) PaymentMethod.valueOf(preferences[SELECTED_PAYMENT_METHOD]!!) else null,
            selectedConnectionMode = if (preferences.contains(SELECTED_CONNECTION_MODE)) ConnectionMode.valueOf(preferences[SELECTED_CONNECTION_MODE]!!) else null,
            lastReaderType = if (preferences.contains(LAST_READER_TYPE)) ReaderType.valueOf(preferences[LAST_READER_TYPE]!!) else null,
            lastDiscoveryRestartAt = preferences[LAST_DISCOVERY_RESTART_AT]
        )
    }

    /**
     * After this, every field of the next emitted TerminalPreferences is null.
     */
    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    suspend fun setLastDiscoveryRestartAt(at: Long?) {
        dataStore.edit {
            if (at == null)
                it.remove(LAST_DISCOVERY_RESTART_AT)
            else
                it[LAST_DISCOVERY_RESTART_AT] = at
        }
    }

    /**
     * Enums are stored by name, matching the valueOf parse in the flow's map.
     */
    suspend fun setLastReaderType(readerType: ReaderType?) {
        dataStore.edit {
            if (readerType == null)
                it.remove(LAST_READER_TYPE)
            else
                it[LAST_READER_TYPE] = readerType.name
        }
    }

    suspend fun setSelectedConnectionMode(connectionMode: ConnectionMode?) {
        dataStore.edit {
            if (connectionMode == null) {
                it.remove(SELECTED_CONNECTION_MODE)
            } else {
                it[SELECTED_CONNECTION_MODE] = connectionMode.name
            }
        }
    }

    suspend fun setSelectedPaymentMethod(paymentMethod: PaymentMethod?) {
        dataStore.edit {
            if (paymentMethod == null) {
                it.remove(SELECTED_PAYMENT_METHOD)
            } else {
                it[SELECTED_PAYMENT_METHOD] = paymentMethod.name
            }
        }
    }

    suspend fun setSelectedTerminal(terminal: String?) {
        dataStore.edit {
            if (terminal == null)
                it.remove(SELECTED_TERMINAL)
            else
                it[SELECTED_TERMINAL] = terminal
        }
    }

    suspend fun setTerminalProvider(provider: String?) {
        dataStore.edit {
            if (provider == null)
                it.remove(TERMINAL_PROVIDER)
            else
                it[TERMINAL_PROVIDER] = provider
        }
    }
}

/**
 * The DataStore file and the older SharedPreferences file share this name, so the migration copies
 * old values on first access.
 */
private const val PREFERENCES_NAME = "co.galvotor.kiosk.terminal.prefs"

/**
 * The delegate gives one DataStore per process for this name, which keeps a second instance from
 * opening the same file.
 */
internal val Context.terminalDataStore by preferencesDataStore(
    name = PREFERENCES_NAME,
    produceMigrations = { context ->
        listOf(SharedPreferencesMigration(context, PREFERENCES_NAME))
    })
