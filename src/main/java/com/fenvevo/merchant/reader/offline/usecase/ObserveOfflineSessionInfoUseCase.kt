/*
 * Emits the offline session state whenever the stored session start time or the stored offline
 * transactions change. combine recomputes from the latest value of each flow, and it reads the
 * session duration and current time anew on each recomputation, so time passing on its own
 * triggers no new emission. A session counts as active while it is inside its time window or while
 * any stored transactions remain. An active session is summarized from the aggregated
 * transactions; otherwise NoActiveSession is emitted.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.offline.OfflineSessionState
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.usecase.helper.aggregateTransactions
import com.fenvevo.merchant.reader.offline.usecase.helper.calculateRemainingTimeMillis
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveOfflineSessionInfoUseCase
    @Inject
    constructor(
        private val storageManager: OfflineStorageManager,
        private val offlineSessionRepository: OfflineSessionRepository,
        private val getOfflineSessionCurrencyUseCase: GetOfflineSessionCurrencyUseCase,
        private val timestampProvider: OfflineTimestampProvider,
    ) {
        @Suppress("DuplicatedCode")
        operator fun invoke(): Flow<OfflineSessionState> =
            combine(
                offlineSessionRepository.observeSessionStartTime(),
                storageManager.observeOfflineTransactionsData(),
            ) { sessionStartTime, storedTransactions ->
                val transactionSessionDuration = offlineSessionRepository.getTransactionSessionDuration()
                val currentTimeMillis = timestampProvider.currentTimeMillis

                // Example: a start of 1000 with a duration of 600 stays active through 1600
                // inclusive. At 1601 the session stays active only if stored transactions are
                // non-empty, and this also holds when the start time is the not-started value.
                val isSessionActive =
                    (
                        sessionStartTime != SESSION_NOT_STARTED &&
                            (currentTimeMillis <= sessionStartTime + transactionSessionDuration)
                    ) || storedTransactions.isNotEmpty()

                if (isSessionActive) {
                    // Destructuring takes the first three components of the helper's result in
                    // order: approved count, declined count and approved total.
                    val (approvedCount, declinedCount, totalAmount) =
                        aggregateTransactions(storedTransactions)

                    val remainingTimeMillis =
                        calculateRemainingTimeMillis(
                            sessionStartTime = sessionStartTime,
                            sessionDuration = transactionSessionDuration,
                            currentTime = currentTimeMillis,
                        )
                    // totalTransactionCount is the size of the whole stored list, not the sum of
                    // the two counts. The currency is looked up again on every emission.
                    OfflineSessionState.ActiveSession(
                        remainingTimeMillis = remainingTimeMillis,
                        approvedTransactionCount = approvedCount,
                        failedTransactionCount = declinedCount,
                        totalApprovedAmount = totalAmount,
                        totalTransactionCount = storedTransactions.size,
                        currency = getOfflineSessionCurrencyUseCase(),
                        offlineSessionStartTime = sessionStartTime,
                        transactionSessionDuration = transactionSessionDuration,
                    )
                } else {
                    OfflineSessionState.NoActiveSession
                }
            }

        private companion object {
            /**
             * A start time of 0 marks a session that was never started.
             */
            const val SESSION_NOT_STARTED = 0L
        }
    }
