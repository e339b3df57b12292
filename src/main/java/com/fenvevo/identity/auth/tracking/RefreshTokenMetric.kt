/*
 * Builds a token-refresh counter labelled with the outcome and an error category. The labels are
 * fixed at construction, so each refresh result needs a new instance. For example, isSuccessful =
 * false with TokenError.NetworkError gives success "false" and error_type "network".
 */
package com.fenvevo.identity.auth.tracking

import com.fenvevo.identity.auth.data.network.model.TokenError
import com.fenvevo.pythia.kit.CounterMetric

internal class RefreshTokenMetric(
    isSuccessful: Boolean,
    error: TokenError? = null,
) {

    val name = COUNTER_NAME
    val counterMetric = CounterMetric(
        name = COUNTER_NAME,
        labels = mapOf(
            "success" to isSuccessful.toString(),
            "error_type" to error.toErrorType()
        )
    )

    /**
     * A null error maps to "n/a"; because it is an expression, this when must cover null and each
     * TokenError case.
     */
    private fun TokenError?.toErrorType(): String = when (this) {
        null -> NO_ERROR
        TokenError.NetworkError -> NETWORK_ERROR
        TokenError.UnrecoverableError -> UNRECOVERABLE_ERROR
        TokenError.GenericError -> GENERIC_ERROR
    }

    companion object {
        private const val COUNTER_NAME = "mobile_identity_token_refresh"

        private const val NO_ERROR = "n/a"
        private const val NETWORK_ERROR = "network"
        private const val UNRECOVERABLE_ERROR = "invalid_token"
        private const val GENERIC_ERROR = "other"

    }
}
