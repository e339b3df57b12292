/*
 * Sends each log message to logcat and, for errors, to Crashlytics. It then hands the message to
 * the MDM service when one is connected, or queues it locally for upload. A coroutine started at
 * construction copies the remote log level preference into a volatile threshold, which log and
 * canDeliver read. Queued entries are inserted only after the device unlock wait, and then a
 * delivery job is scheduled.
 */
package co.galvotor.kiosk.service.logging

import android.content.Context
import android.util.Log
import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import co.galvotor.kiosk.util.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnera.HeadwindMDM
import com.evnera.MDMService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class RemoteLogger @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val remoteLogDao: RemoteLogDao,
    private val prefs: Prefs,
    private val deviceUnlockMonitor: DeviceUnlockMonitor,
    private val scope: CoroutineScope,
) {
    companion object {
        private val TAG = RemoteLogger::class.java.simpleName
    }

    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    // Minimum level queued for remote delivery; null means nothing is queued.
    @Volatile
    private var threshold: LogLevel? = null

    init {
        // Until the first preference value arrives, threshold stays null, so log queues nothing.
        // distinctUntilChanged skips rewrites when only other preferences change.
        scope.launch {
            prefs.userPreferencesFlow
                .map { LogLevel.fromString(it.device?.remoteLogLevel) }
                .distinctUntilChanged()
                .collect { threshold = it }
        }
    }

    private fun enqueue(entry: RemoteLogEntry) {
        scope.launch {
            try {
                // Any exception from waiting, inserting or scheduling is logged and that entry is
                // lost.
                deviceUnlockMonitor.awaitDeviceUnlock()
                remoteLogDao.insert(entry)
                RemoteLogJobService.scheduleNow(context)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to queue remote log", e)
            }
        }
    }

    fun canDeliver(level: LogLevel): Boolean {
        // A connected MDM service makes every level deliverable, whatever the threshold.
        if (HeadwindMDM.getInstance().mdmConnected) {
            return true
        }
        val minimumLevel = threshold ?: return false
        return level.meets(minimumLevel)
    }

    fun log(category: String, message: String, level: LogLevel) {
        Log.d("REMOTE LOG", "[${level.name}] [$category] $message")
        if (level == LogLevel.ERROR) {
            crashlytics.recordException(Exception("[$category] $message"))
        }
        // A connected MDM service receives every level at info, and nothing is queued.
        if (HeadwindMDM.getInstance().mdmConnected) {
            MDMService.Log.i(category, message)
            return
        }
        // A null threshold drops the entry; otherwise the level must meet it.
        val minimumLevel = threshold ?: return
        if (!level.meets(minimumLevel)) return
        enqueue(
            RemoteLogEntry(
                timestamp = System.currentTimeMillis(),
                level = level.name,
                category = category,
                message = message,
            )
        )
    }
}
