/*
 * Gzips a request body as it streams to the network and reports the uncompressed and compressed
 * byte counts to the observer, on success or on failure. Observer exceptions are swallowed, so
 * they never change the outcome OkHttp sees.
 */
package com.stripe.jvmcore.client

import okhttp3.RequestBody
import okhttp3.Request
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Request body that gzips the delegate body while it is written.
 */
internal class GzipRequestBody(
    private val delegate: RequestBody,
    private val request: Request,
    private val requestCompressionObserver: RequestCompressionObserver,
) : RequestBody() {
    private fun runObserverCallback(block: () -> Unit) {
        // exceptions thrown by the observer callbacks shouldn't be thrown
        // to the callers of okhttp
        try {
            block()
        } catch (t: Throwable) {
            // no-op
        }
    }

    /**
     * The compressed size is unknown until writing ends, so no fixed length is declared.
     */
    override fun contentLength() = -1L

    override fun contentType() = delegate.contentType()

    override fun isDuplex() = delegate.isDuplex()

    override fun isOneShot() = delegate.isOneShot()

    override fun writeTo(sink: BufferedSink) {
        // Chain: the delegate writes into a buffer over the uncompressed counter, which feeds
        // GzipSink, and GzipSink's output passes through the compressed counter to the wrapped
        // network sink.
        val wrappedNetworkSink = WrappedNetworkSink(sink)
        val compressedCountingSink = CountingSink(wrappedNetworkSink)
        val uncompressedCountingSink = CountingSink(GzipSink(compressedCountingSink))

        try {
            // Closing the buffer through use finishes the gzip stream, so both counts are final
            // before the observer runs.
            uncompressedCountingSink.buffer().use { buffer ->
                delegate.writeTo(buffer)
            }

            runObserverCallback {
                requestCompressionObserver.onRequestCompressed(
                    request,
                    uncompressedCountingSink.byteCount,
                    compressedCountingSink.byteCount
                )
            }
        } catch (e: WrappedNetworkException) {
            // This catch must come before the Throwable one; wrapped exceptions skip the failure
            // callback, and their cause is rethrown.
            throw e.cause
        } catch (t: Throwable) {
            runObserverCallback {
                requestCompressionObserver.onRequestCompressionFailed(
                    request,
                    uncompressedCountingSink.byteCount,
                    compressedCountingSink.byteCount,
                    t
                )
            }

            // rethrow the original exception for okhttp to handle
            throw t
        }
    }
}
