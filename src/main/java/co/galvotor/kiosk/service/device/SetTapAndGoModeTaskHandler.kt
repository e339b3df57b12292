/*
 * Replays a queued Give & Go toggle by posting the mode now held in preferences for the registered
 * device. The API status code picks the outcome: 2xx is logged locally, 4xx is sent as a remote
 * warning and swallowed, and any other code throws DeviceServiceException.
 */
package co.galvotor.kiosk.service.device

import android.util.Log

import co.galvotor.kiosk.Prefs
import co.galvotor.kiosk.service.task.BackgroundTask
import co.galvotor.kiosk.service.task.TaskHandler
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

/**
 * Replays a queued Give & Go mode toggle. It re-reads settings at run time,
 * so the API receives the *current* mode rather than the queued value.
 */
@Singleton
class SetTapAndGoModeTaskHandler @Inject constructor(
    private val prefs: Prefs,
    private val deviceService: DeviceService
) : TaskHandler {
    override suspend fun run(task: BackgroundTask) {
        // The decoded payload is used only in the log line below.
        val taskData = Gson().fromJson(task.data, SetTapAndGoModeData::class.java)
        // first() takes a single snapshot of the preferences flow.
        val userPreferences = prefs.userPreferencesFlow.first()
        val device = userPreferences.device
        // With no device the handler returns normally instead of throwing.
        if (device == null) {
            Log.w(TAG, "No device registered, dropping queued Give & Go toggle")
            return
        }

        val tapAndGoMode = userPreferences.tapAndGoMode
        Log.d(TAG, "Setting Give & Go mode to $tapAndGoMode, queued as ${taskData.tapAndGoMode}")
        // For example, 404 is reported remotely without an exception, while 503 throws.
        when (val statusCode = deviceService.postTapAndGoMode(device.id, tapAndGoMode)) {
            in 200..299 -> Log.d(TAG, "Give & Go mode reported to the API")
            in 400..499 -> {
                // A client error is logged remotely and not rethrown.
                remoteLog(
                    TAG,
                    "Queued Give & Go toggle refused by the API: $statusCode",
                    LogLevel.WARN
                )
            }
            else -> throw DeviceServiceException(
                "Error setting Give & Go mode, status code = $statusCode"
            )
        }
    }

    companion object {
        const val NAME = "setTapAndGoMode"
        private val TAG = SetTapAndGoModeTaskHandler::class.java.simpleName
    }
}
