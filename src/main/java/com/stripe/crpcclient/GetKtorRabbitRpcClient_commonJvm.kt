/*
 * Creates a Ktor HttpClient whose OkHttp engine reuses the given OkHttpClient rather than building
 * a new one.
 */
package com.stripe.crpcclient

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

fun getKtorHttpClient(okHttpClient: OkHttpClient): HttpClient = HttpClient {
    @Suppress("UNCHECKED_CAST")
    (this as HttpClientConfig<OkHttpConfig>).engine { this.preconfigured = okHttpClient }
}
