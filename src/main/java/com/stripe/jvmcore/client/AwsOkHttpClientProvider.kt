/*
 * Serves one shared OkHttpClient built from the base builder with no extra settings; it is created
 * on the first get call, and every later call returns the same instance.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class AwsOkHttpClientProvider(
    interceptors: Set<@JvmSuppressWildcards Interceptor>,
    eventListenerFactory: Optional<EventListener.Factory>
) : AbstractOkHttpClientProvider(
    interceptors,
    eventListenerFactory
) {
    private val client by lazy {
        clientBuilder().build()
    }

    override fun get(): OkHttpClient {
        return client
    }
}
