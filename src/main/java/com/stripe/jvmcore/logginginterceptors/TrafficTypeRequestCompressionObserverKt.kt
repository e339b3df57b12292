/*
 * Holds the helpers the compression observer shares: one formats a single-line log message, and
 * the other runs a callback while discarding anything it throws.
 */
package com.stripe.jvmcore.logginginterceptors

import com.stripe.jvmcore.traffictype.TrafficType
import okhttp3.Request

internal fun buildMessage(
    request: Request,
    originalBytes: Long,
    compressedBytes: Long,
    status: String,
): String {
    val trafficType = request.tag(TrafficType::class.java)
    // A tagged request is labelled by service and method, and an untagged one falls back to HTTP
    // method and URL, e.g. "compressed request body http_method=POST url=... original_bytes=1000
    // compressed_bytes=300".
    val requestLabel = if (trafficType == null) {
        "http_method=${request.method} url=${request.url}"
    } else {
        "service=${trafficType.service} method=${trafficType.method}"
    }
    return "$status $requestLabel original_bytes=$originalBytes compressed_bytes=$compressedBytes"
}

// Swallows any failure so that observer callbacks never affect the request.
internal fun runObserverCallback(block: () -> Unit) {
    try {
        block()
    } catch (_: Throwable) {
    }
}
