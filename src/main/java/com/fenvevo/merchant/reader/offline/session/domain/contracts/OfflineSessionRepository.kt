package com.fenvevo.merchant.reader.offline.session.domain.contracts

import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing offline payment session state and lifecycle.
 */
interface OfflineSessionRepository {

    /**
     * Returns the current offline session start time in milliseconds
     * @return Long the session start time, or SESSION_NOT_STARTED (0) if not started
     */
    fun getOfflineSessionStartTime(): Long

    /**
     * Provides the duration of the session in milliseconds.
     * @return Long the session duration in milliseconds
     */
    fun getTransactionSessionDuration(): Long

    /**
     * Returns whether the current session is active (not expired).
     * @return Boolean true if the session is currently active
     */
    fun isActive(): Boolean

    /**
     * Observes real-time changes to the session start time.
     * Always emits the current value immediately, then re-emits on every change.
     * Emits 0 when the session is stopped.
     */
    fun observeSessionStartTime(): Flow<Long>

    /**
     * Starts a new offline payment session by recording the start time.
     */
    suspend fun startOfflineSession()

    /**
     * Stops the current offline payment session and clears the stored start time.
     */
    fun stopOfflineSession()
}
