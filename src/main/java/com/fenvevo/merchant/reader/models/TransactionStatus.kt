/*
 * Models the states a card-reader transaction can reach as a sealed hierarchy. Backend statuses
 * carry distinct numeric codes, locally generated ones keep the default code, and offline ones
 * carry a message resource. Callers turn a backend code into a status with valueOf, which looks it
 * up in a lazily built map of the remote objects and falls back to Unknown.
 */
package com.fenvevo.merchant.reader.models

import androidx.annotation.StringRes
import com.fenvevo.merchant.reader.R

/**
 * Every status outside RemoteTransactionStatus inherits the Int.MIN_VALUE default, so the code
 * only tells remote statuses apart.
 */
sealed class TransactionStatus(val code: Int = Int.MIN_VALUE) {

    /**
     * Represents the transaction statuses returned from the backend.
     */
    sealed class RemoteTransactionStatus(code: Int) : TransactionStatus(code) {

        data object Pending : RemoteTransactionStatus(code = 10)

        data object Successful : RemoteTransactionStatus(code = 11)

        data object Failed : RemoteTransactionStatus(code = 20)

        data object CustomerEntryPending : RemoteTransactionStatus(code = 30)

        data object CustomerEntryCancelled : RemoteTransactionStatus(code = 33)

        /**
         * Code -1 is also a map key, so valueOf(-1) finds Unknown by lookup, just as an unmatched
         * code reaches it by fallback.
         */
        data object Unknown : RemoteTransactionStatus(code = -1)
    }

    /**
     * Represents the transaction statuses generated locally.
     */
    sealed class LocalTransactionStatus : TransactionStatus() {

        data object CancelledInApp : LocalTransactionStatus()

        data object CancelledInAppLocal : LocalTransactionStatus()

        data object ReaderError : LocalTransactionStatus()

        data object ReaderNotDetected : LocalTransactionStatus()

        data object ServerConnectionLost : LocalTransactionStatus()

        data object UnexpectedResponse : LocalTransactionStatus()
    }

    /**
     * The constructor is private, so only the objects nested here can exist; text is the string
     * resource id of the message for that outcome.
     */
    sealed class OfflineTransactionStatus private constructor(@StringRes val text: Int) :
        TransactionStatus() {

        data object Successful : OfflineTransactionStatus(
            R.string.sumup_successful_transaction
        )

        data object Failed : OfflineTransactionStatus(
            R.string.sumup_failed_transaction
        )

        data object OfflineDatabaseNotInitializedFailure : OfflineTransactionStatus(
            R.string.sumup_offline_device_not_supported
        )

        data object InvalidCardTerminalFailure : OfflineTransactionStatus(
            R.string.sumup_offline_payment_terminal_connection_prompt
        )

        data object PerTransactionAmountLimitFailure : OfflineTransactionStatus(
            R.string.sumup_offline_failure_reason_max_amount_per_tx_limit
        )

        data object TotalTransactionAmountLimitFailure : OfflineTransactionStatus(
            R.string.sumup_offline_failure_reason_max_tx_limit
        )

        /**
         * This shares its message resource with TotalTransactionAmountLimitFailure, so the two
         * cannot be told apart by text alone.
         */
        data object TransactionCountLimitFailure : OfflineTransactionStatus(
            R.string.sumup_offline_failure_reason_max_tx_limit
        )

        data object TransactionTimeWindowLimitFailure : OfflineTransactionStatus(
            R.string.sumup_offline_failure_reason_time_window_limit
        )
    }

    /**
     * Both sides are singleton objects, so equality here amounts to an identity check.
     */
    fun isTransactionPending(): Boolean =
        this == RemoteTransactionStatus.Pending || this == RemoteTransactionStatus.CustomerEntryPending

    companion object {
        /**
         * The map is built on the first valueOf call. mapNotNull keeps only object subclasses, and
         * associateBy keys each of them by its code, so valueOf(20) returns Failed and valueOf(12)
         * finds no key.
         */
        private val remoteStatusMap by lazy {
            RemoteTransactionStatus::class.sealedSubclasses
                .mapNotNull { it.objectInstance }
                .associateBy { it.code }
        }

        /**
         * Creates a transaction status from an internal status code.
         */
        @JvmStatic
        fun valueOf(code: Int): RemoteTransactionStatus =
            remoteStatusMap[code] ?: RemoteTransactionStatus.Unknown
    }

    /**
     * Represents the transaction statuses generated locally when using the SumUp Go.
     */
    sealed class SumUpGoStatus : TransactionStatus() {

        data object SumUpGoConnectionLost : LocalTransactionStatus()

        data object SumUpGoReassignment : LocalTransactionStatus()
    }
}
