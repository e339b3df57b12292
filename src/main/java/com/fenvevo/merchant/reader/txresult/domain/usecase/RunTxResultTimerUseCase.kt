/*
 * Exposes the repository timeout as a cold countdown flow, read again on each collection: null
 * yields a single null, otherwise values count down once per second and finish at 0.
 */
package com.fenvevo.merchant.reader.txresult.domain.usecase

import com.fenvevo.merchant.reader.txresult.domain.repository.TxResultTimerRepository

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RunTxResultTimerUseCase @Inject constructor(
    private val repository: TxResultTimerRepository
) {

    operator fun invoke(): Flow<Int?> = flow {
        val limit = repository.getTxResultScreenTimeoutMillis()

        if (limit == null) {
            emit(null)
        } else {
            var ticker = limit
            // A limit of 3 emits 3, 2, 1 and then 0; a limit of zero or below skips the loop and
            // emits only 0.
            while (ticker > 0) {
                emit(ticker)
                delay(TICK_INTERVAL.seconds)
                ticker--
            }
            emit(0)
        }
    }

    companion object {

        private const val TICK_INTERVAL = 1
    }
}
