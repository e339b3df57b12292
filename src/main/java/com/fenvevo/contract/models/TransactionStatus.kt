package com.fenvevo.contract.models

/**
 * Every status that is not remote keeps the default code Int.MIN_VALUE, so local, SumUpGo and
 * offline statuses all share one code. They can only be told apart by type, never by code.
 */
sealed class TransactionStatus(
    val code: Int = Int.MIN_VALUE
) {
    /**
     * Only Pending (10) and CustomerEntryPending (30) count as pending. Local, SumUpGo and offline
     * statuses are never pending, and neither is Unknown.
     */
    val isTransactionPending: Boolean
        get() = this is RemoteTransactionStatus.Pending ||
                this is RemoteTransactionStatus.CustomerEntryPending

    /**
     * Local status that describes the final transaction state. Once this status is present, it will
     * be final, no other status can follow afterwards.
     * These statuses have negative values of [TransactionStatus.code]
     * */
    internal sealed class LocalTransactionStatus : TransactionStatus() {

        /**
         * Transaction was cancelled on the reader.
         * */
        internal data object ReaderError : LocalTransactionStatus()

        /**
         * Transaction is cancelled using SDK cancel API on Android
         * */
        internal data object CancelledInApp : LocalTransactionStatus()

        /**
         * Transaction is cancelled using SDK cancel API on Android
         * But there was no connection with server yet and payment flow has to be cancelled from
         * the SDK side only.
         * In order to prevent [ServerConnectionLost].
         * */
        internal data object CancelledInAppLocal : LocalTransactionStatus()

        /**
         * Connection to the server was lost during the transaction.
         * */
        internal data object ServerConnectionLost : LocalTransactionStatus()

        /**
         * Reader was not detected when tried to init the payment.
         * */
        internal data object ReaderNotDetected : LocalTransactionStatus()

        /**
         * When server returns error response, which SDK can not recognise,
         * mark transaction as lost and set a failure
         * */
        internal data object UnexpectedResponse : LocalTransactionStatus()
    }

    /**
     * Status that describes the transaction state from the remote server.
     * Has to be synced with statuses of the server API.
     * */
    sealed class RemoteTransactionStatus(
        code: Int
    ) : TransactionStatus(code) {

        /**
         * Transaction is pending (status will change in the future).
         * */
        data object Pending : RemoteTransactionStatus(10)

        /**
         * Transaction is successful.
         * */
        data object Successful : RemoteTransactionStatus(11)

        /**
         * Transaction failed.
         * */
        data object Failed : RemoteTransactionStatus(20)

        /**
         * Server has requested customer to authorize the payment on their phone screen.
         * */
        data object CustomerEntryPending : RemoteTransactionStatus(30)

        /**
         * Customer has cancelled the payment on their phone screen.
         * */
        data object CustomerEntryCancelled : RemoteTransactionStatus(33)

        /**
         * Transaction status is unknown.
         * */
        data object Unknown : RemoteTransactionStatus(-1)

        companion object {

            /**
             * Built once, on first access. Keys come from each status's own code, so they must
             * stay unique: if two statuses shared a code, mapOf would keep the later entry and
             * silently drop the earlier one.
             */
            val remoteStatusMap: Map<Int, RemoteTransactionStatus> by lazy {
                // Every RemoteTransactionStatus object must be listed here, or valueOf will return
                // Unknown for its code.
                mapOf(
                    Pending.code to Pending,
                    Successful.code to Successful,
                    Failed.code to Failed,
                    CustomerEntryPending.code to CustomerEntryPending,
                    CustomerEntryCancelled.code to CustomerEntryCancelled,
                    Unknown.code to Unknown,
                )
            }
        }
    }

    /**
     * SumUpGo is a simple use case of the SDK, where payment is loosely coupled with the app.
     * This status will not be present for any other payment flow, tap to pay or card reader.
     * These statuses have negative values of [TransactionStatus.code].
     * */
    sealed class SumUpGoStatus : TransactionStatus() {

        /**
         * User does not see the payment page anymore (moved to 3rd party app, screen off, etc.),
         * therefore SDK can't guarantee the customer will see the card reader PIN requests and
         * terminal progress.
         * */
        internal data object SumUpGoConnectionLost : LocalTransactionStatus()

        /**
         * Transaction has been managed to start, but the connection was lost mid transaction.
         * Edge case that can only happen in combination with [SumUpGoConnectionLost].
         * */
        internal data object SumUpGoReassignment : LocalTransactionStatus()
    }

    /**
     * Statuses of offline transactions
     * */
    sealed class OfflineTransactionStatus : TransactionStatus() {

        /**
         * Offline statuses carry no code of their own and share Int.MIN_VALUE, so they cannot be
         * recovered through valueOf.
         */
        data object Successful : OfflineTransactionStatus()

        data object Failed : OfflineTransactionStatus()

        data object TransactionCountLimitFailure : OfflineTransactionStatus()

        data object TransactionTimeWindowLimitFailure : OfflineTransactionStatus()

        data object TotalTransactionAmountLimitFailure : OfflineTransactionStatus()

        data object PerTransactionMaxAmountLimitFailure : OfflineTransactionStatus()

        data object PerTransactionMinAmountLimitFailure : OfflineTransactionStatus()

        data object OfflineDatabaseNotInitializedFailure : OfflineTransactionStatus()

        data object InvalidCardTerminalFailure : OfflineTransactionStatus()
    }

    /**
     * Codes map only to remote statuses. For example, valueOf(11) gives Successful, while
     * valueOf(12) and valueOf(Int.MIN_VALUE) both give Unknown, never a local or offline status.
     */
    companion object {
        /**
         * Lets Java callers write TransactionStatus.valueOf(code) without going through Companion.
         */
        @JvmStatic
        fun valueOf(code: Int): RemoteTransactionStatus =
            RemoteTransactionStatus.remoteStatusMap[code] ?: RemoteTransactionStatus.Unknown
    }
}
