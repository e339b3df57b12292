package com.fenvevo.merchant.reader.offline.session.data

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.utils.OfflineTimestampProvider

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Offline Session Repository implementation
 * this also uses the offline preferences manager to manage the data
 */
class OfflineSessionRepositoryImpl @Inject constructor(
    private val offlinePreferencesManager: OfflinePreferencesManager,
    private val timestampProvider: OfflineTimestampProvider,
) : OfflineSessionRepository {

    /**
     * Returns whether the current session has expired based on start time and duration.
     */
    private fun isSessionExpired(): Boolean {
        // A stored start of 0 yields an expiry of 0, which is treated as expired, so a session
        // that never started is never active.
        val sessionExpiryTime = getSessionExpiryTime()

        if (sessionExpiryTime == 0L) {
            return true
        }

        // Strictly greater: at exactly start + duration the session still counts as active. For
        // example, start 1,000 and duration 500 stay active through 1,500.
        return timestampProvider.currentTimeMillis > sessionExpiryTime
    }

    /**
     * Returns the computed expiry time based on start time and session duration.
     * Returns 0 if there is no active session start time.
     */
    private fun getSessionExpiryTime(): Long {
        val sessionStartTime = offlinePreferencesManager.transactionSessionStartTime

        // Skipping the sum keeps 0 as the "no session" marker; adding a duration to 0 would
        // produce a small but valid-looking expiry.
        if (sessionStartTime == 0L) {
            return 0L
        }

        val duration = offlinePreferencesManager.transactionSessionDuration
        return sessionStartTime + duration
    }

    /**
     * Returns the current offline session start time in milliseconds
     * @return Long the session start time, or SESSION_NOT_STARTED (0) if not started
     */
    override fun getOfflineSessionStartTime(): Long =
        offlinePreferencesManager.transactionSessionStartTime

    /**
     * Provides the duration of the session in milliseconds.
     * @return Long the session duration in milliseconds
     */
    override fun getTransactionSessionDuration(): Long =
        offlinePreferencesManager.transactionSessionDuration

    /**
     * Returns whether the session is currently active (not expired).
     */
    override fun isActive(): Boolean = !isSessionExpired()

    /**
     * Observes changes to the session start time via a [Flow].
     * Registers a listener on the underlying preferences that emits on every
     * change and unregisters when the collector cancels.
     */
    override fun observeSessionStartTime(): Flow<Long> = callbackFlow {
        // Emit the current value immediately so collectors don't need a separate initial read.
        trySend(getOfflineSessionStartTime())

        // Each change re-reads the stored value rather than taking it from the callback. trySend
        // drops the value quietly if the channel is closed.
        val listener = { trySend(getOfflineSessionStartTime()); Unit }
        offlinePreferencesManager.registerOnSessionStartTimeChanged(listener)
        // Unregistering the same listener instance on cancel keeps the preferences from holding a
        // reference to a finished collector.
        awaitClose {
            offlinePreferencesManager.unregisterOnSessionStartTimeChanged(listener)
        }
    }.distinctUntilChanged()

    /**
     * Starts a new offline payment session by recording the start time.
     */
    override suspend fun startOfflineSession() {
        offlinePreferencesManager.transactionSessionStartTime = timestampProvider.currentTimeMillis
    }

    /**
     * Stops the current offline payment session and clears the stored start time.
     */
    override fun stopOfflineSession() {
        // Writing 0 makes isActive return false and makes observers receive 0.
        offlinePreferencesManager.transactionSessionStartTime = 0L
    }

    private companion object {
        const val SESSION_NOT_STARTED = 0L
    }
}
