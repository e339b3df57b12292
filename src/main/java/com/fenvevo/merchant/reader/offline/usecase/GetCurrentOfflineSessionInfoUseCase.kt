/*
 * Builds a snapshot of the offline session and hands it to the callback instead of returning it.
 * Stored transactions are aggregated into approved and failed counts and an approved total. The
 * repository's start time and duration give the remaining time, and the currency comes from the
 * order model. If no session is active and nothing is stored, the callback gets NoActiveSession
 * instead.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.offline.OfflineSessionState
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.usecase.helper.aggregateTransactions
import com.fenvevo.merchant.reader.offline.usecase.helper.calculateRemainingTimeMillis
import javax.inject.Inject

class GetCurrentOfflineSessionInfoUseCase @Inject constructor(
    private val storageManager: OfflineStorageManager,
    private val offlineSessionRepository: OfflineSessionRepository,
    private val getOfflineSessionCurrencyUseCase: GetOfflineSessionCurrencyUseCase,
) {
    suspend operator fun invoke(callback: OfflineSessionCallback) {
        // A null result from storage is treated as an empty list, so the aggregation and count
        // below never see null.
        val transactions = storageManager.getOfflineTransactionData() ?: listOf()
        // A stopped session with stored transactions still counts as active, so pending offline
        // payments stay visible until they are cleared.
        if (!offlineSessionRepository.isActive() && !storageManager.hasOfflineTransactions()) {
            callback.onSessionInfoReceived(OfflineSessionState.NoActiveSession)
            return
        }

        val offlineSessionStartTime = offlineSessionRepository.getOfflineSessionStartTime()
        val transactionSessionDuration =
            offlineSessionRepository.getTransactionSessionDuration()

        val (successfulCount, failedCount, approxTotal) =
            aggregateTransactions(transactions)
        // Remaining time is measured against the wall clock at the moment of this call.
        val remainingTime = calculateRemainingTimeMillis(
            sessionStartTime = offlineSessionStartTime,
            sessionDuration = transactionSessionDuration,
            currentTime = System.currentTimeMillis(),
        )

        // This is the size of the whole stored list, not the sum of the approved and failed
        // counts.
        val totalTransactionsCount = transactions.size
        val currency = getOfflineSessionCurrencyUseCase()
        val offlineSessionInfo = OfflineSessionState.ActiveSession(
            remainingTimeMillis = remainingTime,
            approvedTransactionCount = successfulCount,
            failedTransactionCount = failedCount,
            totalApprovedAmount = approxTotal,
            totalTransactionCount = totalTransactionsCount,
            currency = currency,
            offlineSessionStartTime = offlineSessionStartTime,
            transactionSessionDuration = transactionSessionDuration,
        )

        callback.onSessionInfoReceived(offlineSessionInfo)
    }
}
