/*
 * Creates TimedConnection requests that all share a single CoroutineHolder, which is the same
 * holder that reset forwards to.
 */
package com.s.terminal

import com.s.request.AsyncRequest
import com.s.request.RequestFactory

class CoroutineRequestFactory(
    private val holder: CoroutineHolder = CoroutineHolder()
) : RequestFactory {

    override fun <R> create(delayMillis: Long): AsyncRequest<R> =
        TimedConnection(delayMillis, holder)

    override fun reset() {
        holder.reset()
    }
}
