/*
 * Adds an idempotency header to each outgoing OkHttp request that lacks one, using the key and
 * value from the injected IdempotencyHeader; requests that already carry a key pass through
 * unchanged.
 */
package com.stripe.jvmcore.restclient

import okhttp3.Interceptor
import okhttp3.Response

class IdempotencyInterceptor(private val idempotencyHeader: IdempotencyHeader) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!IdempotencyHeader.hasIdempotencyKey(request.headers)) {
            val (key, value) = idempotencyHeader.headerEntry()
            request = request.newBuilder().header(key, value).build()
        }
        return chain.proceed(request)
    }
}
