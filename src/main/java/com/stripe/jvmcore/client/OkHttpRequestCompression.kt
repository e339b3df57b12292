package com.stripe.jvmcore.client

import okhttp3.OkHttpClient

/**
 * Enables HTTP request compression for all outgoing requests from the OkHttpClient.
 */
fun OkHttpClient.Builder.enableRequestCompression(
    compressionDecider: RequestCompressionDecider,
    requestCompressionObserver: RequestCompressionObserver,
): OkHttpClient.Builder {
    // Added as an application interceptor, so it runs before any network interceptor sees the
    // request.
    return addInterceptor(
        GzipRequestBodyInterceptor(
            compressionDecider = compressionDecider,
            requestCompressionObserver = requestCompressionObserver,
        ),
    )
}
