/*
 * Routes request failures: an IOException goes to the callback listener's dispatchError, and any
 * other Throwable is rethrown to the caller unchanged.
 */
package com.zalsavel.payments.android.analytics

import java.io.IOException
import dispatch.RequestCallback

internal class GdpFailureHandler(private val callback: RequestCallback) : ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        when(throwable) {
            is IOException -> {
                callback.listener.dispatchError(throwable)
            }
            else -> {
                throw throwable
            }
        }
    }
}
