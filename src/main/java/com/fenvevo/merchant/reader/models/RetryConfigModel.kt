/*
 * Holds mutable settings for transaction status polling and back-button behaviour during retries,
 * shared as one singleton and starting from the companion defaults.
 */
package com.fenvevo.merchant.reader.models

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RetryConfigModel @Inject constructor() {
    var isBackButtonDisabledDuringRetry: Boolean = IS_BACK_BUTTON_DISABLED
    var isUnknownTransactionStatusEnabled: Boolean = IS_UNKNOWN_TRANSACTION_STATUS_ENABLED
    var pollingInterval: Long = POLLING_INTERVAL_IN_MS
    var maxWaitingTime: Long = MAX_WAIT_TIME_IN_MS

    /**
     * Derived as the inverse of isBackButtonDisabledDuringRetry, so the two can never disagree.
     */
    val isBackButtonEnabledDuringRetry: Boolean
        get() = !isBackButtonDisabledDuringRetry

    companion object {
        // Transaction status polling
        const val MAX_WAIT_TIME_IN_MS = 1000 * 60L
        /**
         * Two seconds in milliseconds; against the 60000 ms maximum wait that is 30 intervals.
         */
        const val POLLING_INTERVAL_IN_MS = 1000 * 2L
        const val IS_UNKNOWN_TRANSACTION_STATUS_ENABLED = false
         const val IS_BACK_BUTTON_DISABLED = false
    }
}
