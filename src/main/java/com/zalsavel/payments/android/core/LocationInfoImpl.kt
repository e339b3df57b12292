/*
 * Tracks whether location can be used, and supplies a best-effort last known position. The state
 * is recomputed from the fine-location permission and the location setting in three cases: on the
 * first start, on each mode-change broadcast, and every 250 ms on Marshmallow and newer while
 * started. start and stop are reference counted on the events loop. lastKnownLocation prefers a
 * recent GPS fix and falls back to the network provider. If that fix is absent or older than 30
 * minutes, it blocks for about 3 seconds waiting for a single fresh update.
 */
package com.zalsavel.payments.android.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.android.commons.util.AndroidVersion
import com.zalsavel.android.commons.util.Log
import common.LocationData
import com.zalsavel.payments.android.core.LocationInfo
import common.LocationInfoModel
import java.util.concurrent.TimeUnit
import platform.Clock
import platform.Environment

@VisibleForTesting
internal class LocationInfoImpl(
    private val context: Context,
    private val environment: Environment,
    private val eventsLoop: EventsLoop
) : BroadcastReceiver(), LocationInfoModel {
    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Counts the start calls not yet matched by stop. It is only read and changed inside
     * events-loop posts.
     */
    private var startCount = 0
    /**
     * Seeded with the state computed at construction, before any start.
     */
    override val state = MutableState.create(getCurrentState())

    /**
     * Cached result of the last successful lookup. It is returned unchanged when a later lookup
     * finds nothing or throws.
     */
    private var lastLocation: LocationData? = null

    @Suppress("MissingPermission")
    override fun lastKnownLocation(): LocationData? {
        try {
            Log.Location.log("requesting last known location", null)
            var locationFromSystem = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            // A stale GPS fix is discarded so the network provider gets a chance.
            if (locationFromSystem != null && isStale(locationFromSystem)) {
                locationFromSystem = null
            }
            if (locationFromSystem == null) {
                locationFromSystem = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
            // Example: a network fix 45 minutes old is stale, so a fresh update is requested. If
            // that update yields nothing, the 45-minute-old fix is still used.
            if (isStale(locationFromSystem)) {
                val request = requestFreshLocation()
                if (request != null) {
                    locationFromSystem = request
                }
            }
            if (locationFromSystem != null) {
                // Truncates accuracy to two decimals: 12.3456 becomes 1234 / 100.0 = 12.34.
                val precision = (locationFromSystem.accuracy * 100).toInt() / 100.0
                lastLocation = LocationData(locationFromSystem.longitude, locationFromSystem.latitude, precision)
            }
        } catch (err: SecurityException) {
            Log.Location.w("Insufficient permission while getting location", err)
        } catch (err: RuntimeException) {
            Log.Location.error("Error while getting location", err)
        }
        return lastLocation
    }

    private fun getCurrentState(): LocationInfo.State {
        // Runtime permission is checked only from Marshmallow on; older versions go straight to
        // the availability check.
        return if (environment.androidVersion.isAtLeast(AndroidVersion.Marshmallow)) {
            when {
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> when {
                    isLocationAvailable() -> LocationInfo.State.Available
                    else -> LocationInfo.State.Unavailable
                }
                else -> LocationInfo.State.PermissionDenied
            }
        } else {
            when {
                isLocationAvailable() -> LocationInfo.State.Available
                else -> LocationInfo.State.Unavailable
            }
        }
    }

    @SuppressLint("NewApi")
    private fun isLocationAvailable(): Boolean = when {
        // From Pie the single location-enabled switch decides. Earlier versions count location as
        // available if either the network or the GPS provider is enabled.
        environment.androidVersion.isAtLeast(AndroidVersion.Pie) -> locationManager.isLocationEnabled
        else -> locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    private fun requestFreshLocation(): Location? {
        var locationFromSystem: Location? = null
        val clock = environment.clock
        val listener = SingleUpdateListener(clock)

        Log.Location.log("requesting location from system", null)

        // Asks for a fine-accuracy fix with no bearing, speed or cost, and the system picks a
        // matching provider.
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isBearingRequired = false
        criteria.isSpeedRequired = false
        criteria.isCostAllowed = false

        // the update is delivered on the main looper
        locationManager.requestSingleUpdate(criteria, listener, Looper.getMainLooper())

        // Waits on the listener lock until a result arrives or about 3000 ms pass since start. The
        // loop re-checks both conditions because wait can return early or spuriously.
        synchronized(listener.lock) {
            try {
                val start = clock.elapsedRealtime()

                while (listener.result == SingleUpdateListener.LocationResult.PendingResult
                    && listener.clock.elapsedRealtime() - start < INTERNAL_UPDATE_TIMEOUT_MS
                ) {
                    listener.lock.wait(INTERNAL_UPDATE_TIMEOUT_MS)
                }

                // A provider-disabled or still-pending result yields null.
                locationFromSystem = (listener.result as? SingleUpdateListener.LocationResult.FoundResult)?.location
            } catch (e: InterruptedException) {
                // interrupted: no location is returned
            }
        }

        return locationFromSystem
    }

    /**
     * Null counts as stale. Otherwise a fix is stale when it is more than 30 minutes older than
     * the clock's elapsed realtime, so a 31-minute-old fix qualifies.
     */
    private fun isStale(location: Location?): Boolean =
        location == null
                || environment.clock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos > TimeUnit.MINUTES.toNanos(MAX_LOCATION_AGE_MINUTES)

    /**
     * Runs for the mode-changed broadcast registered in start, and republishes the recomputed
     * state.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        state.update { getCurrentState() }
    }

    override fun start() {
        eventsLoop.post {
            // Only the transition from 0 to 1 refreshes the state, registers the receiver and
            // schedules the permission poll.
            startCount++
            if (startCount == 1) {
                state.update { getCurrentState() }
                context.registerReceiver(this, IntentFilter(LocationManager.MODE_CHANGED_ACTION))

                if (environment.androidVersion.isAtLeast(AndroidVersion.Marshmallow)) {
                    eventsLoop.postDelayed(LOCATION_PERMISSION_CHECK_TAG, 250, TimeUnit.MILLISECONDS, ::doCheckPermission)
                }
            }
        }
    }

    override fun stop() {
        eventsLoop.post {
            // Extra stop calls with no matching start are ignored, so the count never goes
            // negative.
            if (startCount == 0) return@post
            startCount -= 1
            if (startCount == 0) {
                context.unregisterReceiver(this)
                if (environment.androidVersion.isAtLeast(AndroidVersion.Marshmallow)) {
                    // Uses the same tag the permission poll was scheduled under.
                    eventsLoop.quit(LOCATION_PERMISSION_CHECK_TAG)
                }
            }
        }
    }

    /**
     * Refreshes the state, then reschedules itself 250 ms later under the same tag. The chain
     * continues until stop quits that tag.
     */
    private fun doCheckPermission() {
        state.update { getCurrentState() }
        eventsLoop.postDelayed(LOCATION_PERMISSION_CHECK_TAG, 250, TimeUnit.MILLISECONDS, ::doCheckPermission)
    }

    private companion object {
        const val LOCATION_PERMISSION_CHECK_TAG = "LOCATION_PERMISSION_CHECK_TAG"
        const val INTERNAL_UPDATE_TIMEOUT_MS = 3000L
        const val MAX_LOCATION_AGE_MINUTES = 30L
    }

    /**
     * Receives one update from the system and hands it to the waiting thread under its lock.
     */
    private class SingleUpdateListener(
        val clock: Clock
    ) : LocationListener {
        /**
         * Stays Pending until a callback sets either a found fix or provider-disabled; each of
         * those callbacks wakes the waiter.
         */
        sealed class LocationResult {
            object PendingResult: LocationResult()
            object ProviderDisabledResult: LocationResult()
            class FoundResult(val location: Location): LocationResult()
        }

        val lock = Object()
        var result: LocationResult = LocationResult.PendingResult

        override fun onLocationChanged(location: Location) {
            Log.Location.log("Location received $location", null)
            synchronized(lock) {
                result = LocationResult.FoundResult(location)
                lock.notifyAll()
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // no-op
        }

        override fun onProviderEnabled(provider: String) {
            // no-op
        }

        /**
         * A disabled provider ends the wait early with no location.
         */
        override fun onProviderDisabled(provider: String) {
            synchronized(lock) {
                result = LocationResult.ProviderDisabledResult
                lock.notifyAll()
            }
        }
    }
}
