/*
 * Reads the platform's recorded process exits for this package on Android 11 and later, and sends
 * each exit not yet reported to the remote log. Severe exits also get an excerpt of their trace.
 * reportNewExits uses a flag to stop two runs from overlapping, then hands off to report, which
 * skips the whole run when ERROR-level remote logging is unavailable. A timestamp high-water mark
 * in shared preferences separates new exits from ones already sent, and it is written only after
 * the loop over new exits finishes. isSevere picks the log level and describeReason turns reason
 * codes into readable names.
 */
package co.galvotor.kiosk.util

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

object ExitReporter {

    private const val TAG = "ExitReporter"
    private const val PREFS = "exit_reporter"
    private const val PREF_LAST_REPORTED_EXIT_MS = "last_reported_exit_ms"

    /**
     * The platform returns at most this many of the most recent exits, so if more than ten exits
     * happen between reports the older ones are never seen.
     */
    private const val MAX_EXITS_TO_SCAN = 10

    // Bounds on trace content so a runaway crash report can't flood the remote log.
    private const val TRACE_MAX_LINES = 60
    /**
     * Both limits are checked before a line is appended, so the excerpt can run past 3500
     * characters by the length of one line.
     */
    private const val TRACE_MAX_CHARS = 3500

    /**
     * Reports the process exits recorded since the last report, on a background coroutine.
     * Only one report runs at a time.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun reportNewExits(context: Context) {
        // Runtime check on top of the annotation, so the call does nothing on releases before R.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        // The check and the set happen together under the object's lock, so two concurrent callers
        // can't both start a report; a call made while one is running is dropped, not queued.
        synchronized(ExitReporter) {
            if (reporting) return
            reporting = true
        }
        // Run the report in the background
        val appContext = context.applicationContext
        bg {
            try {
                report(appContext)
            } finally {
                // Cleared in finally so that a report which ends early or throws still lets later
                // calls run.
                synchronized(ExitReporter) {
                    reporting = false
                }
            }
        }
    }

    /**
     * Read and written only inside synchronized blocks on ExitReporter.
     */
    @Volatile
    private var reporting = false

    @RequiresApi(Build.VERSION_CODES.R)
    private fun report(context: Context) {
        try {
            if (!canRemoteLog(LogLevel.ERROR)) {
                // Remote logging is not available, so don't advance the high-water mark:
                // the exits stay unreported and are picked up by a later call.
                Log.i(TAG, "Remote logging unavailable, deferring exit reports")
                return
            }

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
            // A pid of 0 asks for the exits of every process of this package, newest first.
            val activityExits = activityManager.getHistoricalProcessExitReasons(
                /* packageName = */ context.packageName,
                /* pid = */ 0,
                /* maxNum = */ MAX_EXITS_TO_SCAN
            )
            if (activityExits.isEmpty()) return


            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            // This is 0 on the first run, so every returned exit counts as new.
            val lastReportedAt = prefs.getLong(PREF_LAST_REPORTED_EXIT_MS, 0L)

            // Example: with a stored mark of 1000 and exits at 1200, 900 and 1100, only 1100 and
            // 1200 remain, in that order, and the mark becomes 1200.
            val newExits = activityExits
                .filter { it.timestamp > lastReportedAt }
                .sortedBy { it.timestamp }

            if (newExits.isEmpty()) return

            for (info in newExits) {
                val baseMessage = "APP EXIT: ${describeReason(info.reason)}" +
                        " status=${info.status}" +
                        " importance=${info.importance}" +
                        " desc=${info.description}" +
                        " at=${info.timestamp}"

                // Ensure native crashes/ANR/etc are at least ERROR level.
                if (isSevere(info.reason)) {
                    remoteLog(TAG, baseMessage, LogLevel.ERROR)
                    // Severe exits may have an attached trace; when there is
                    // none, traceExcerpt() returns null.
                    traceExcerpt(info)?.let { exitTrace ->
                        remoteLog(TAG, "APP EXIT TRACE at=${info.timestamp}:\n$exitTrace", LogLevel.ERROR)
                    }
                } else {
                    remoteLog(TAG, baseMessage, LogLevel.INFO)
                }
            }

            // Record high-water mark so we only report *new* exits next time.
            // Use max timestamp from what we just uploaded.
            val maxTs = newExits.last().timestamp
            // If any remoteLog call above throws, the catch skips this write, so the same exits
            // are sent again on the next run.
            prefs.edit().putLong(PREF_LAST_REPORTED_EXIT_MS, maxTs).apply()
        } catch (t: Throwable) {
            // Important: don't crash app startup because of diagnostics.
            Log.e(TAG, "Failed to report exit reasons", t)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun traceExcerpt(info: ApplicationExitInfo): String? {
        return try {
            // A null stream means the exit has no trace attached.
            val stream = info.traceInputStream ?: return null
            stream.bufferedReader().use { reader ->
                val sb = StringBuilder()
                var lines = 0
                var truncated = false
                while (true) {
                    val line = reader.readLine() ?: break
                    // The limit check comes after a successful read, so truncated is set only when
                    // at least one more line exists beyond the limits; a trace of exactly 60 short
                    // lines is returned without the marker.
                    if (lines >= TRACE_MAX_LINES || sb.length >= TRACE_MAX_CHARS) {
                        truncated = true
                        break
                    }
                    sb.append(line).append('\n')
                    lines++
                }
                // Since use is inline, this return leaves traceExcerpt itself, so a stream with no
                // lines yields null rather than an empty string.
                if (sb.isEmpty()) return null
                if (truncated) sb.append("... (truncated)")
                sb.toString()
            }
        } catch (t: Throwable) {
            // A read failure becomes a warning and a missing trace, so the exit's main message is
            // still logged.
            Log.w(TAG, "Cannot read exit trace: ${t.message}")
            null
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun isSevere(reason: Int): Boolean {
        // These six reasons are logged at ERROR and get a trace excerpt; every other reason is
        // logged at INFO.
        return when (reason) {
            ApplicationExitInfo.REASON_CRASH,
            ApplicationExitInfo.REASON_CRASH_NATIVE,
            ApplicationExitInfo.REASON_ANR,
            ApplicationExitInfo.REASON_LOW_MEMORY,
            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE,
            ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> true

            else -> false
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun describeReason(reason: Int): String {
        // Unrecognised codes fall through to UNKNOWN with the raw number, so a code of 99 becomes
        // "UNKNOWN(99)".
        return when (reason) {
            ApplicationExitInfo.REASON_ANR -> "ANR"
            ApplicationExitInfo.REASON_CRASH -> "CRASH"
            ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
            ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED"
            ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE"
            ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF"
            ApplicationExitInfo.REASON_FREEZER -> "FREEZER"
            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE"
            ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
            ApplicationExitInfo.REASON_OTHER -> "OTHER"
            ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE -> "PACKAGE_STATE_CHANGE"
            ApplicationExitInfo.REASON_PACKAGE_UPDATED -> "PACKAGE_UPDATED"
            ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION_CHANGE"
            ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
            ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED"
            ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED"
            else -> "UNKNOWN($reason)"
        }
    }
}
