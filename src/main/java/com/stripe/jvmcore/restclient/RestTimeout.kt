/*
 * Selects either the default timeout or an explicit timeout in milliseconds.
 */
package com.stripe.jvmcore.restclient

sealed interface RestTimeout {
    object DEFAULT : RestTimeout

    data class Specified(val timeout_ms: Long) : RestTimeout
}
