/*
 * Application interceptor that swaps an eligible request's body for a GzipRequestBody and marks
 * the request with a gzip Content-Encoding header; every other request passes through unchanged.
 */
package com.stripe.jvmcore.client

import okhttp3.Interceptor
import okhttp3.Response

class GzipRequestBodyInterceptor(
    private val compressionDecider: RequestCompressionDecider,
    private val requestCompressionObserver: RequestCompressionObserver,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalBody = originalRequest.body

        // Requests without a body, or already carrying a Content-Encoding, are never compressed;
        // the decider is asked only after both of these checks pass.
        if (
            originalBody == null ||
                originalRequest.header("Content-Encoding") != null ||
                !compressionDecider.shouldCompress(originalRequest)
        ) {
            return chain.proceed(originalRequest)
        }

        // Content-Length is removed because the original length no longer matches the compressed
        // body; the request method is kept.
        return chain.proceed(
            originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .removeHeader("Content-Length")
                .method(
                    originalRequest.method,
                    GzipRequestBody(
                        originalBody,
                        originalRequest,
                        requestCompressionObserver
                    )
                )
                .build()
        )
    }

    private companion object
}
