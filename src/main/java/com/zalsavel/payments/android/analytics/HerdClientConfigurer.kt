/*
 * Adds a new ReadersManager to each HttpClient builder it is invoked with.
 */
package com.zalsavel.payments.android.analytics

import requests.ReadersManager
import http.HttpClient

internal object HerdClientConfigurer : ((HttpClient.HttpClientBuilder) -> Unit) {

    override fun invoke(builder: HttpClient.HttpClientBuilder) {
        builder.add(ReadersManager())
    }
}
