/*
 * Turns the TrafficStats counters for the app's own UID into incremental samples. Each sample call
 * reads both counters and compares them with the baseline and clock readings stored in a private
 * SharedPreferences file. It then writes back the new baseline and running totals, so successive
 * calls chain through that stored state even across process restarts.
 */
package co.galvotor.kiosk.service.network

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import android.os.SystemClock
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataUsageService @Inject constructor(@ApplicationContext context: Context) {

    private val prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Snapshots this app's cumulative traffic and returns the growth since the previous call,
     * accumulating running totals across readings. When the counters appear to have reset,
     * the current readings are taken as the growth. Returns null when per-UID accounting
     * isn't available on the device.
     */
    fun sample(): DataUsage? {
        val uid = Process.myUid()
        val rxBytes = TrafficStats.getUidRxBytes(uid)
        val txBytes = TrafficStats.getUidTxBytes(uid)
        // TrafficStats returns UNSUPPORTED (-1) when per-UID accounting is missing, and nothing is
        // stored in that case, so the next supported reading still compares against the old
        // baseline.
        if (rxBytes < 0L || txBytes < 0L) {
            Log.d(TAG, "Per-UID traffic stats unavailable")
            return null
        }
        val nowMs = System.currentTimeMillis()
        val nowElapsed = SystemClock.elapsedRealtime()
        val previousRx = prefs.getLong(KEY_BASELINE_RX, -1)
        val previousTx = prefs.getLong(KEY_BASELINE_TX, -1)
        val previousSampledAt = prefs.getLong(KEY_SAMPLED_AT, -1)
        val previousElapsed = prefs.getLong(KEY_SAMPLED_ELAPSED_REALTIME, -1)
        // Any of these means the counters restarted: no baseline yet (-1), a counter below its
        // baseline, or elapsed realtime going backwards. For example, a baseline rx of 5000 and a
        // reading of 1200 give an rxDelta of 1200, not -3800.
        val rebooted = previousRx < 0 || rxBytes < previousRx ||
            txBytes < previousTx || nowElapsed < previousElapsed
        val rxDelta = if (rebooted) rxBytes else rxBytes - previousRx
        val txDelta = if (rebooted) txBytes else txBytes - previousTx
        // After a restart, elapsed realtime since boot is used as the interval. Otherwise the
        // wall-clock gap is used, floored at 0 so a clock set backwards gives 0 rather than a
        // negative interval.
        val intervalMs = if (rebooted) nowElapsed else (nowMs - previousSampledAt).coerceAtLeast(0)
        val totalRx = prefs.getLong(KEY_TOTAL_RX, 0) + rxDelta
        val totalTx = prefs.getLong(KEY_TOTAL_TX, 0) + txDelta
        // Baseline, timestamps and totals go through one editor so they are written together, and
        // apply() persists them asynchronously.
        prefs.edit()
            .putLong(KEY_BASELINE_RX, rxBytes)
            .putLong(KEY_BASELINE_TX, txBytes)
            .putLong(KEY_SAMPLED_AT, nowMs)
            .putLong(KEY_SAMPLED_ELAPSED_REALTIME, nowElapsed)
            .putLong(KEY_TOTAL_RX, totalRx)
            .putLong(KEY_TOTAL_TX, totalTx)
            .apply()
        return DataUsage(rxDelta, txDelta, intervalMs, totalRx, totalTx).also {
            Log.d(TAG, "Data usage = $it")
        }
    }

    companion object {
        private val TAG = DataUsageService::class.simpleName
        private const val PREFERENCES_NAME = "data_usage"
        private const val KEY_BASELINE_RX = "baseline_rx"
        private const val KEY_BASELINE_TX = "baseline_tx"
        private const val KEY_SAMPLED_AT = "sampled_at"
        private const val KEY_SAMPLED_ELAPSED_REALTIME = "sampled_elapsed_realtime"
        private const val KEY_TOTAL_RX = "total_rx"
        private const val KEY_TOTAL_TX = "total_tx"
    }
}
