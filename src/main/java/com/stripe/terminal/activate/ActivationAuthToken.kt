/*
 * Holds an activation credential as one of two string-wrapping kinds, a connection token or a
 * local session token.
 */
package com.stripe.terminal.activate

internal sealed class ActivationAuthToken {

    data class ConnectionToken(val value: String) : ActivationAuthToken()

    data class LocalSessionToken(val value: String) : ActivationAuthToken()

    companion object
}
