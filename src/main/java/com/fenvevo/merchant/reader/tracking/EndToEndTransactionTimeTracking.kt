/*
 * Accumulates one transaction's timings in a map. prepare clears the map, and track reports it
 * without clearing, so prepare must run before each new transaction. Each state's time is stored
 * under its lowercased name, so CARD_REQUESTED becomes card_requested, and recording a state again
 * overwrites the earlier time.
 */
package com.fenvevo.merchant.reader.tracking

import com.fenvevo.contract.contracts.ObservabilityContract
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndToEndTransactionTimeTracking @Inject constructor(
    private val observabilityContract: ObservabilityContract
){
    private val eventStorage = mutableMapOf<String, String>()

    fun setTransactionId(id: String?) {
        // A null or blank id is skipped, which keeps any id stored earlier.
        if (!id.isNullOrBlank()) {
            eventStorage[TRANSACTION_ID] = id
        }
    }

    fun setReaderState(isAwake: Boolean) {
        eventStorage[IS_READER_AWAKE] = isAwake.toString()
    }

    fun recordEvent(event: States, time: Long) {
        eventStorage[event.name.lowercase(Locale.ENGLISH)] = time.toString()
    }

    fun prepare() {
        eventStorage.clear()
    }

    fun track() {
        val transactionId = eventStorage[TRANSACTION_ID]
        // Without a stored id, nothing is sent.
        if (!transactionId.isNullOrBlank()) {
            observabilityContract.trackEvent(DONGLE_TRANSACTION_TIME, eventStorage)
        }
    }

    enum class States {
        TIP_REQUESTED,
        READER_MAINTENANCE_START,
        READER_MAINTENANCE_END,
        CARD_REQUESTED,
        PROCESSING_PAYMENT_SCREEN,
        CVM_REQUESTED,
        TRANSACTION_RESULT_SCREEN,
    }

}
