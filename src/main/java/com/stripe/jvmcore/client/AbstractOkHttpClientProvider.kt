/*
 * Gives OkHttpClientProvider subclasses a common starting point: clientBuilder returns a new
 * OkHttpClient.Builder with 30-second connect, read and call timeouts and the injected
 * interceptors, which subclasses can configure further before building.
 */
package com.stripe.jvmcore.client

import java.util.Optional
import java.util.concurrent.TimeUnit
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Basic implementation of [OkHttpClientProvider] that handles
 * adding interceptors and timeouts.
 */
abstract class AbstractOkHttpClientProvider(
    private val interceptors: Set<Interceptor>,
    private val eventListenerFactory: Optional<EventListener.Factory>,
) : OkHttpClientProvider {

    fun clientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .apply {
                // Interceptors are added as application interceptors, in the set's iteration
                // order.
                interceptors.forEach {
                    this.addInterceptor(it)
                }
                eventListenerFactory.ifPresent {
                    this.eventListenerFactory(it)
                }
            }
}
