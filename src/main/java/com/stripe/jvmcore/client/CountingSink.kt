package com.stripe.jvmcore.client

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Forwards writes to the delegate sink and counts the bytes written.
 */
internal class CountingSink(
    delegate: Sink
) : ForwardingSink(delegate) {

    var byteCount: Long = 0
        private set

    /**
     * Counts only after the delegate write returns, so a failed write is not counted.
     */
    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        this.byteCount += byteCount
    }
}
