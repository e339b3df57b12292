/*
 * Wraps each string HTTP response in a ResponseEvent with a null first argument and dispatches it
 * through the callback's listener.
 */
package com.zalsavel.payments.android.analytics

import requests.ResponseEvent
import http.HttpResponse
import dispatch.RequestCallback

internal class GdpResponseHandler(private val callback: RequestCallback) : ((HttpResponse<String>) -> Unit) {

    override fun invoke(response: HttpResponse<String>) {
        callback.listener.dispatchEvent(ResponseEvent(null, response))
    }
}
