/*
 * Turns request-compression outcomes into log lines and, for failures, into a call to a
 * RequestCompressionFailureReporter that carries the request's TrafficType service and method.
 * Success lines are written only when logSuccess is true, while failures are always logged and
 * reported. Each side effect is wrapped in runObserverCallback, so any exception it throws is
 * dropped.
 */
package com.stripe.jvmcore.logginginterceptors

import com.stripe.jvmcore.client.RequestCompressionObserver
import com.stripe.jvmcore.traffictype.TrafficType
import com.stripe.logwriter.PlatformLogWriter
import okhttp3.Request

public class TrafficTypeRequestCompressionObserver(
    private val logSuccess: Boolean,
    private val failureReporter: RequestCompressionFailureReporter,
) : RequestCompressionObserver {
    override fun onRequestCompressed(
        request: Request,
        originalBytes: Long,
        compressedBytes: Long,
    ) {
        // With logSuccess false, the method returns before any message is built.
        if (!logSuccess) {
            return
        }

        runObserverCallback {
            PlatformLogWriter.i(
                TAG,
                buildMessage(
                    request = request,
                    originalBytes = originalBytes,
                    compressedBytes = compressedBytes,
                    status = "compressed request body",
                )
            )
        }
    }

    override fun onRequestCompressionFailed(
        request: Request,
        originalBytes: Long,
        compressedBytes: Long,
        throwable: Throwable,
    ) {
        // This is null when the request has no TrafficType tag, and the reporter then receives a
        // null service and method.
        val trafficType = request.tag(TrafficType::class.java)
        runObserverCallback {
            PlatformLogWriter.e(
                TAG,
                buildMessage(
                    request = request,
                    originalBytes = originalBytes,
                    compressedBytes = compressedBytes,
                    status = "failed to compress request body",
                ),
                throwable
            )
        }
        // The report sits in its own wrapper, apart from the log call, so a logger that throws
        // still lets the report run.
        runObserverCallback {
            failureReporter.reportFailure(
                service = trafficType?.service,
                method = trafficType?.method,
                originalBytes = originalBytes,
                compressedBytes = compressedBytes,
                throwable = throwable,
            )
        }
    }
}

private const val TAG: String = "RequestCompression"
