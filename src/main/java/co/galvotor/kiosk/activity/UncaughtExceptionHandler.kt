package co.galvotor.kiosk.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import co.galvotor.kiosk.activity.loading.PreloadingActivity
import co.galvotor.kiosk.terminal.TerminalSettings
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Restarts the kiosk from the launcher after a crash, so an unattended device comes back by
 * itself, then hands the crash to the handler it wraps. A crash within RESTART_INTERVAL of the
 * last restart is not restarted again, so a crash on start does not loop.
 */
class UncaughtExceptionHandler(
    private val activity: Activity,
    private val terminalSettings: TerminalSettings,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "Uncaught exception", throwable)
        try {
            remoteLog("crash", "Uncaught exception: $throwable", LogLevel.ERROR)
            // One clock reading is used for both the interval check and the stored restart time.
            val now = System.currentTimeMillis()
            // Blocks the crashing thread to read the stored time. A missing value counts as 0, so
            // the first crash ever always schedules a restart.
            val lastRestartAt = runBlocking {
                terminalSettings.terminalPreferencesFlow.first().lastDiscoveryRestartAt
            } ?: 0L
            // Example: the last restart was stored at 100_000 ms and a crash comes at 150_000.
            // That is 50_000 later, not over 60_000, so no restart is scheduled.
            if (now - lastRestartAt > RESTART_INTERVAL) {
                // Stored before the alarm is set, so a crash of the restarted kiosk within the
                // interval finds this time.
                runBlocking { terminalSettings.setLastDiscoveryRestartAt(now) }
                val intent = Intent(activity, PreloadingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // ONE_SHOT lets the restart intent be sent only once.
                val pendingIntent = PendingIntent.getActivity(
                    activity, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // RTC does not wake a sleeping device. The launcher opens RESTART_DELAY, one
                // second, after the crash.
                alarmManager.set(AlarmManager.RTC, now + RESTART_DELAY, pendingIntent)
            }
        } catch (e: Exception) {
            // A failure here must not hide the original crash.
            Log.e(TAG, "Unable to schedule restart", e)
        }
        // Runs last, after the restart is handled. With no wrapped handler, nothing more is done.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private val TAG = UncaughtExceptionHandler::class.simpleName
        private const val RESTART_DELAY = 1000L
        private const val RESTART_INTERVAL = 60_000L
    }
}
