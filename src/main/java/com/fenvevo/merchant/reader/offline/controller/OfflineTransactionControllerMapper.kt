/*
 * Translates the internal result of starting or stopping an offline session into the
 * OfflineSessionResult value exposed through the offline contract.
 */
package com.fenvevo.merchant.reader.offline.controller

import com.fenvevo.contract.offline.model.OfflineSessionResult
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult

import javax.inject.Inject

/**
 * The class has no dependencies and no state, so a single instance can map any number of results.
 */
internal class OfflineTransactionControllerMapper @Inject constructor(
) {

    /**
     * The when is used as an expression without an else branch, so the compiler demands a case for
     * every OfflineOperationResult subtype. Adding a subtype breaks the build until it is mapped
     * here.
     */
    fun mapOfflineOperationResultToOfflineSessionResult(offlineOperationResult: OfflineOperationResult): OfflineSessionResult {
        // Start and stop outcomes of the same kind collapse into one value, so callers cannot tell
        // which operation produced SUCCESS, FAILURE or USER_LOGGED_OUT. Each of the remaining
        // cases belongs to one operation only.
        return when (offlineOperationResult) {
            is OfflineOperationResult.StartOfflineSessionResult.Success,
            is OfflineOperationResult.StopOfflineSessionResult.Success -> {
                OfflineSessionResult.SUCCESS
            }

            is OfflineOperationResult.StartOfflineSessionResult.Failure,
            is OfflineOperationResult.StopOfflineSessionResult.Failure -> {
                OfflineSessionResult.FAILURE
            }

            is OfflineOperationResult.StartOfflineSessionResult.UserLoggedOut,
            is OfflineOperationResult.StopOfflineSessionResult.UserLoggedOut -> {
                OfflineSessionResult.USER_LOGGED_OUT
            }

            is OfflineOperationResult.StartOfflineSessionResult.FeatureNotEnabled -> {
                OfflineSessionResult.FEATURE_NOT_AVAILABLE
            }

            is OfflineOperationResult.StartOfflineSessionResult.NotEligible -> {
                OfflineSessionResult.NOT_ELIGIBLE_FOR_OFFLINE_TRANSACTIONS
            }

            is OfflineOperationResult.StartOfflineSessionResult.SessionInProgress -> {
                OfflineSessionResult.SESSION_IN_PROGRESS
            }

            is OfflineOperationResult.StartOfflineSessionResult.TransactionsPresent -> {
                OfflineSessionResult.TRANSACTIONS_PRESENT
            }

            is OfflineOperationResult.StartOfflineSessionResult.OfflineLimitsAbsent -> {
                OfflineSessionResult.OFFLINE_LIMITS_ABSENT
            }

            is OfflineOperationResult.StopOfflineSessionResult.NoActiveSession -> {
                OfflineSessionResult.NO_ACTIVE_SESSION
            }
        }
    }
}
