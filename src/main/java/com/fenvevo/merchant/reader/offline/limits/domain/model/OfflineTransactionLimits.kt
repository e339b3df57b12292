/*
 * Offline limit values: Int amounts and counts, plus a Long session duration that the mapper
 * supplies in milliseconds.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.model

data class OfflineTransactionLimits(
    val maxAmountPerSession: Int,
    val maxAmountPerTransaction: Int,
    val minAmountPerTransaction: Int,
    val maxTransactionsPerSession: Int,
    val transactionSessionDuration: Long,
) {
    /**
     * True only if all five fields exceed zero; a single zero or negative value, for example a
     * minimum of 0, makes the limits count as absent.
     */
    val arePresent: Boolean
        get() = maxAmountPerSession > 0
                && maxAmountPerTransaction > 0
                && minAmountPerTransaction > 0
                && maxTransactionsPerSession > 0
                && transactionSessionDuration > 0

    private companion object {
        @Deprecated(message = "Check min amount every time")
        const val MIN_AMOUNT_PER_TRANSACTION_UNSET = 0
    }
}
