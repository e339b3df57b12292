/*
 * Creates requests through a RequestFactory and tracks each one, so cancelAll can reset the
 * factory, cancel every tracked request and forget them. Creating and cancelling lock on the
 * manager to keep the list consistent.
 */
package com.s.request

import com.s.terminal.CoroutineRequestFactory

class RequestManager(
    private val factory: RequestFactory
) : AsyncRequester {

    private val connections = mutableListOf<AsyncRequest<*>>()

    override fun <R> request(delayMillis: Long): AsyncRequest<R> {
        synchronized(this) {
            val request = factory.create<R>(delayMillis)
            connections.add(request)
            return request
        }
    }

    override fun cancelAll() {
        // The factory reset runs outside the lock, before the tracked requests are cancelled.
        factory.reset()
        synchronized(this) {
            connections.forEach { it.cancel() }
            connections.clear()
        }
    }

    companion object {

        fun createManager(
            factory: RequestFactory = CoroutineRequestFactory()
        ): AsyncRequester =
            RequestManager(factory)

    }
}
