package com.stripe.core.connectivity

/**
 *  @property error the error encountered.
 *  @property autoAdvanceOnBoot whether to advance automatically on boot.
 */
data class NetworkConnectionResponseUserVisibleError(
    val error: NetworkConnectionError,
    val autoAdvanceOnBoot: Boolean = false
) : NetworkConnectionResponse()
