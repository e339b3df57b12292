/*
 * Pushes the three session tokens held by the adapter's repository to the TTP service client, and
 * logs any failure instead of throwing it.
 */
package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pushSessionTokens(adapter: TtpAdapter) {
    runCatching {
        // Any token that is null is sent as an empty string, so the call always receives three
        // non-null arguments.
        adapter.ttpServiceClient.updateSessionTokens(
            adapter.sessionTokenRepository.stripeSessionToken.orEmpty(),
            adapter.sessionTokenRepository.sdkRpcSessionToken.orEmpty(),
            adapter.sessionTokenRepository.readerRpcSessionToken.orEmpty()
        )
    }.onFailure { e ->
            adapter.logger.e("Failed to push session tokens to TTP: $e")
    }
}
