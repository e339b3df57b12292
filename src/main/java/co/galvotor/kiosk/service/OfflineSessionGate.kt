/*
 * Decides whether the app may resume a session while the device has no network connection. When
 * the device is online it returns false at once. Otherwise it reads the stored user preferences
 * once and checks them in a fixed order, stopping at the first failure and logging that reason
 * both locally and remotely.
 */
package co.galvotor.kiosk.service

import android.util.Log

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.service.network.ConnectivityMonitor
import co.galvotor.kiosk.terminal.Terminal
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@Singleton
class OfflineSessionGate @Inject constructor(
    private val prefs: Prefs,
    private val terminalSettings: TerminalSettings,
    private val terminal: Terminal,
    private val connectivityMonitor: ConnectivityMonitor,
) {
    /**
     * Runs on the IO dispatcher, so the preference reads and the terminal check happen off the
     * caller's thread.
     */
    suspend fun canResumeOffline(): Boolean = withContext(Dispatchers.IO) {
        if (connectivityMonitor.isConnectedNow()) {
            return@withContext false
        }

        val userPreferences = prefs.userPreferencesFlow.first()

        // Terminal preferences and the terminal itself are only queried once the user checks pass
        val reason = when {
            userPreferences.refreshToken == null -> "no stored credentials"
            userPreferences.user == null -> "no cached account"
            userPreferences.device == null -> "device not registered"
            userPreferences.activeCampaign == null -> "no active campaign"
            terminalSettings.terminalPreferencesFlow.first().terminalProvider == null -> "no terminal provider"
            !terminal.canResumeOfflineSession() -> "terminal cannot take payments offline"
            else -> null
        }

        // A non-null reason is sent both to logcat and to remoteLog at DEBUG level before the
        // method returns false.
        if (reason != null) {
            Log.d(TAG, "Cannot resume offline: $reason")
            remoteLog("offline", "Cannot resume offline session: $reason", LogLevel.DEBUG)
            false
        } else {
            Log.d(TAG, "Offline session can be resumed")
            true
        }
    }

    companion object {
        private val TAG = OfflineSessionGate::class.simpleName
    }
}
