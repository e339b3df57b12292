/*
 * Provides a connection token provider whose fetches all fail at once, with a
 * ConnectionTokenException whose message and NotImplementedError cause carry the same
 * misconfiguration text.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException

/**
 * Placeholder ConnectionTokenProvider to indicate mis-configuration: every fetch fails.
 */
class AppsOnDevicesConnectionTokenProvider : ConnectionTokenProvider {
    private val message = "Potential misconfiguration detected. Please check your integration."
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        // The failure is reported on the caller's thread before this method returns, and onSuccess
        // is never called.
        callback.onFailure(ConnectionTokenException(message, NotImplementedError(message)))
    }
}
