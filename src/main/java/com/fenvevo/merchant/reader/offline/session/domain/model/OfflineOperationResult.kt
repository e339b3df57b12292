package com.fenvevo.merchant.reader.offline.session.domain.model

/**
 * Sealed interface representing any offline operation result
 */
sealed interface OfflineOperationResult {

    /**
     * Results from start offline session operations
     */
    sealed interface StartOfflineSessionResult : OfflineOperationResult {
        /**
         * Successfully started offline session
         */
        object Success : StartOfflineSessionResult

        /**
         * User is not logged in, cannot start offline session
         */
        object UserLoggedOut : StartOfflineSessionResult

        /**
         * An offline session is already in progress
         */
        object SessionInProgress : StartOfflineSessionResult

        /**
         * Transactions are present, so the offline session cannot be started
         */
        object TransactionsPresent : StartOfflineSessionResult

        /**
         * Not eligible to start an offline session
         */
        object NotEligible : StartOfflineSessionResult

        /**
         * No offline limits are available
         */
        object OfflineLimitsAbsent : StartOfflineSessionResult

        /**
         * Offline payment feature is not enabled
         */
        object FeatureNotEnabled : StartOfflineSessionResult

        /**
         * Failed to start offline session due to error
         */
        object Failure : StartOfflineSessionResult
    }

    /**
     * Results from stop offline session operations
     */
    sealed interface StopOfflineSessionResult : OfflineOperationResult {
        /**
         * Successfully stopped offline session
         */
        object Success : StopOfflineSessionResult

        /**
         * User is not logged in, cannot stop offline session
         */
        object UserLoggedOut : StopOfflineSessionResult

        /**
         * No active offline session to stop
         */
        object NoActiveSession : StopOfflineSessionResult

        /**
         * Failed to stop offline session due to error
         */
        object Failure : StopOfflineSessionResult
    }
}
