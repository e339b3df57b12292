package co.galvotor.kiosk.util

import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.core.content.getSystemService
import co.galvotor.kiosk.util.LogLevel.INFO
import co.galvotor.kiosk.util.LogLevel.WARN
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds a PARTIAL_WAKE_LOCK only while a reader update is in progress. Released when there
 * are no updates in progress.
 */
@Singleton
class ReaderUpdateWakeLock @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private var wakeLock: PowerManager.WakeLock? = null
    private var updatesInProgress = 0

    /**
     * Caches the lock so later acquires reuse one instance.
     */
    private fun createWakeLock(): PowerManager.WakeLock? {
        val powerManager = context.getSystemService<PowerManager>()
        if (powerManager == null) {
            remoteLog(TAG, "No PowerManager, cannot hold wake lock for reader update", WARN)
            return null
        }
        val lock = powerManager
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)
            .apply { setReferenceCounted(false) }
        wakeLock = lock
        return lock
    }

    @Synchronized
    fun acquire() {
        // Counted before lock creation so a later release still balances even when no PowerManager
        // exists.
        updatesInProgress++
        val lock = wakeLock ?: createWakeLock() ?: return
        // Timeout so a missed release can't leak the lock forever.
        lock.acquire(MAX_UPDATE_DURATION_MS)
        remoteLog(
            TAG,
            "Holding wake lock for reader update ($updatesInProgress in progress)",
            INFO
        )
    }

    @Synchronized
    fun release() {
        // Floors at zero so extra releases cannot make the count negative.
        if (updatesInProgress > 0) updatesInProgress--
        if (updatesInProgress > 0) {
            Log.d(TAG, "Keeping wake lock, $updatesInProgress update(s) still in progress")
            return
        }
        val lock = wakeLock
        // The timeout may already have released the lock, hence the isHeld check.
        if (lock != null && lock.isHeld) {
            lock.release()
            remoteLog(TAG, "Released wake lock for reader update", INFO)
        } else {
            Log.d(TAG, "No wake lock to release")
        }
    }

    companion object {
        private const val WAKE_LOCK_TAG = "galvotor-kiosk:reader-update"

        /**
         * Safety-net timeout for the wake lock; bounds how long it is held if a release is missed.
         */
        private const val MAX_UPDATE_DURATION_MS = 30 * 60 * 1000L

        private val TAG = ReaderUpdateWakeLock::class.java.simpleName
    }
}
