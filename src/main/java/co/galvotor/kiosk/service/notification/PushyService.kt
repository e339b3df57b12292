/*
 * Registers the device with Pushy once user preferences hold a device, and passes the resulting
 * token to DeviceService. configure reads the first preferences value and turns off Pushy's
 * external-storage persistence when write permission is missing. It then registers through the
 * current activity. Any failure, including no current activity or a null token, posts a retry to
 * an async main-looper handler after an hour. That retry launches configure again on an IO
 * coroutine scope.
 */
package co.galvotor.kiosk.service.notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.activity.CurrentActivity
import co.galvotor.kiosk.service.device.DeviceService

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

import me.pushy.sdk.Pushy
import me.pushy.sdk.util.PushyPreferences

class PushyService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val prefs: Prefs,
    private val deviceService: DeviceService
) {
    private val refreshJob = Job()
    private val refreshScope = CoroutineScope(Dispatchers.IO + refreshJob)

    private val refreshHandler = HandlerCompat.createAsync(Looper.getMainLooper())
    private val refreshRunnable = Runnable {
        refreshScope.launch { configure() }
    }

    /**
     * Removing the pending runnable first keeps at most one retry queued, so repeated failures
     * don't stack timers.
     */
    private fun scheduleRefresh(delay: Long = REFRESH_INTERVAL) {
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, delay)
    }

    suspend fun configure() {
        // first() suspends until the preferences flow emits once, then stops collecting.
        val preferences = prefs.userPreferencesFlow.first()

        if (preferences.device == null) {
            Log.d(TAG, "No device registered, can't configure pushy yet")
            return
        }

        Log.d(TAG, "Refreshing pushy registration")

        // Disable Pushy's external storage persistence without write permission
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PushyPreferences.saveBoolean("pushyExternalStoragePersistence", false, context)
        }

        try {
            // The !! throws when no activity is current; the catch then schedules a retry instead
            // of letting the exception escape.
            val activity = CurrentActivity.get()!!

            // Assign a unique token to this device
            val token = Pushy.register(activity)

            // Ensure FCM remains enabled
            Pushy.toggleFCM(true, activity)

            // Save the token through the device service
            deviceService.setPushyToken(token!!)
        } catch (ex: Exception) {
            // Log error to logcat
            Log.e(TAG, "Error setting pushy token, scheduling refresh", ex)

            // Retry after the refresh interval
            scheduleRefresh()
        }
    }

    companion object {
        /**
         * One hour in milliseconds.
         */
        private const val REFRESH_INTERVAL: Long = 3600000

        private val TAG = PushyService::class.simpleName
    }
}
