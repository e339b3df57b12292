/*
 * Routes log messages to a registered RemoteLogger. Until one is registered, messages go to logcat
 * and then to either the MDM log or Crashlytics.
 */
package co.galvotor.kiosk.util

import android.util.Log
import co.galvotor.kiosk.service.logging.RemoteLogger
import co.galvotor.kiosk.util.LogLevel.DEBUG
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnera.HeadwindMDM
import com.evnera.MDMService

private var remoteLogger: RemoteLogger? = null

val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

/**
 * Without a registered logger, the answer is whether the MDM service is connected.
 */
fun canRemoteLog(level: LogLevel): Boolean =
    remoteLogger?.canDeliver(level) ?: HeadwindMDM.getInstance().mdmConnected

fun registerRemoteLogger(logger: RemoteLogger) {
    remoteLogger = logger
}

fun remoteLog(category: String, message: String, level: LogLevel = DEBUG) {
    val logger = remoteLogger
    if (logger != null) {
        logger.log(category, message, level)
        return
    }
    Log.d("REMOTE LOG", "[$category] $message")
    if (HeadwindMDM.getInstance().mdmConnected) {
        MDMService.Log.i(category, message)
    } else {
        // Recorded as a non-fatal exception so the message still reaches Crashlytics when MDM is
        // down.
        crashlytics.recordException(Exception("[$category] $message"))
    }
}
