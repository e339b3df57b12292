/*
 * Provides a lazily created shared thread pool, and builds an HttpClient by applying a
 * configuration block to a ReaderLogger.Builder.
 */
package com.zalsavel.android.net

import http.HttpClient
import http.ReaderLogger
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * A thread pool executor, created on first use.
 */
val httpClientExecutor: Lazy<ThreadPoolExecutor> = lazy {
    val availableProcessors = Runtime.getRuntime().availableProcessors()
    // Half the processors, but at least two: 8 give 4, and 3 give 2.
    val corePoolSize = max(2, availableProcessors / 2)
    val keepAliveTime = 30L
    // Tasks are never queued, so a busy pool starts new threads.
    ThreadPoolExecutor(
        corePoolSize,
        Integer.MAX_VALUE,
        keepAliveTime,
        TimeUnit.SECONDS,
        SynchronousQueue()
    )
}

fun httpClient(block: HttpClient.HttpClientBuilder.() -> Unit): HttpClient {
    return ReaderLogger.Builder()
        .apply(block)
        .build()
}
