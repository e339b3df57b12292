package com.fenvevo.merchant.reader.txresult.domain.repository

/**
 * Provides the timeout of the transaction result screen.
 */
interface TxResultTimerRepository {

    /**
     * Returns the timeout after which the transaction result screen should close, or null if none is set.
     */
    fun getTxResultScreenTimeoutMillis(): Int?
}
