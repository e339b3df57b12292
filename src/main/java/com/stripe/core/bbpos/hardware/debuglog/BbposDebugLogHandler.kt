/*
 * Routes debug-log maps from the reader. A null map only produces an Android warning. Card
 * selection responses go to the terminal logger as a type and message pair. Every other map is
 * formatted with constructGenericDebugLogMessage. It goes to the terminal logger when the provider
 * allows uploads, and otherwise only to the Android log.
 */
package com.stripe.core.bbpos.hardware.debuglog

import com.stripe.core.bbpos.hardware.BBPOSLogHelper
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.logwriter.AndroidLog
import javax.inject.Provider

class BbposDebugLogHandler(
    loggerFactory: LoggerFactory,
    private val shouldUploadGenericDebugLog: Provider<Boolean>
) {
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        loggerFactory.create(BbposDebugLogHandler::class)

    fun constructGenericDebugLogMessage(debugLogMap: Map<String, Any>): String {
        return "BbposDebugLog: ${BBPOSLogHelper.toLogString(debugLogMap)}"
    }

    fun handle(debugLogMap: Map<String, Any>?) {
        if (debugLogMap == null) {
            AndroidLog.w(TAG, "BbposDebugLog: null")
            return
        }

        // A missing type key becomes the string "null" here, so such maps take the generic path.
        if (debugLogMap["type"].toString() == "CARD_SELECTION_RESPONSE") {
            logger.d(
                "BbposDebugLog",
                debugLogMap["type"].toString() to debugLogMap["message"].toString()
            )

            return
        }

        val message = constructGenericDebugLogMessage(debugLogMap)
        // The provider is read on every call, so a changed setting applies without recreating the
        // handler.
        if (shouldUploadGenericDebugLog.get()) {
            logger.d(message)
        } else {
            AndroidLog.d(TAG, message)
        }
    }

    companion object {
        private const val TAG = "BbposDebugLogHandler"
    }
}
