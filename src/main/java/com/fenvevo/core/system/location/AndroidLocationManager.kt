package com.fenvevo.core.system.location

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.work.impl.DefaultRunnableScheduler
import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.core.system.config.ProductFlavor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.slf4j.helpers.Util

/**
 * Falls back to the platform location API and keeps one best fix, replacing it only when
 * isBetterLocation prefers a new reading.
 */
class AndroidLocationManager @Inject constructor(
    private val mLocationManager: android.location.LocationManager,
    private val mConfigProvider: ConfigProvider
) : LocationManager, LocationListener {
    /**
     * True while updates are registered. getAndSet in requestLocationUpdates lets only one caller
     * register listeners.
     */
    private val mLocationScanningEnabled = AtomicBoolean()
    private val mHandler = DefaultRunnableScheduler(this)
    private val mStopRunnable = Runnable {
        Log.d("Stopping location updates...")
        mLocationManager.removeUpdates(this@AndroidLocationManager)
        mLocationScanningEnabled.set(false)
    }
    /**
     * Null until some provider has reported a location, either a last known fix or a live update.
     */
    private var mLatestLocation: Location?
    private var mLocationUpdateCount = 0

    init {
        // Seeds the cache from last known fixes so hasRecentLocation can skip a scan right after
        // startup.
        mLatestLocation = fetchBestLastKnownLocation()
        Log.d(String.format("Starting up with initial location: %s", mLatestLocation))
    }

    override fun areLocationServicesEnabled(listener: LocationManager.LocationStatusListener, activity: Activity) {
        val appConfigProvider = mConfigProvider as AppConfigProvider
        // These configurations always report services as enabled and pass false as the second
        // status flag, without querying providers.
        if (appConfigProvider.isRegisterApp || appConfigProvider.productFlavor == ProductFlavor.Adyen) {
            listener.onStatus(true, false)
        } else {
            val providers = Util.getProviders(mLocationManager, true)
            // Enabled means at least one provider is currently enabled. An empty provider list
            // reports false.
            val status = !providers.isEmpty()
            // Instantly call the listener
            listener.onStatus(status, true)
        }
    }

    override fun startLocationScanning(mandatory: Boolean) {
        Log.v("startLocationScanning() called with: isMandatory = [$mandatory]")
        if (mandatory) {
            requestLocationUpdates()
        } else {
            // Any cached fix counts as recent, since no age is checked, so a non-mandatory start
            // scans only when nothing is cached.
            if (hasRecentLocation()) {
                Log.d("No need to update location")
            } else {
                requestLocationUpdates()

            }
        }
    }

    private fun requestLocationUpdates() {
        Log.v("requestLocationUpdates() called")

        // we don't know if we will be stopping or starting actually
        // (because we may be already stopped or started.)
        // the best way to handle that is to remove any previous and simply start fresh
        // in case we have initialized location scanning before
        mHandler.mHandler.removeCallbacks(mStopRunnable)

        // only one call at a time
        if (mLocationScanningEnabled.getAndSet(true)) return  // already running

        // sanity check
        check(mLocationScanningEnabled.get()) { "Location scanning was not started" }
        Log.d("Starting location updates...")
        // Reset per scan, because onLocationChanged compares it with the provider count to decide
        // when to stop.
        mLocationUpdateCount = 0

        // specifically get the list of enabled providers
        val providers = Util.getProviders(mLocationManager, true)
        // With no enabled providers nothing is registered, so the scanning flag is cleared.
        if (providers.isEmpty()) {
            mLocationScanningEnabled.set(false)
            return
        }
        for (provider in providers) {
            Log.v("> provider: $provider")
            // the minimum distance to receive updates is set to 0m
            mLocationManager.requestLocationUpdates(provider, TWO_MINUTES, 0f, this)
        }
    }

    override fun endLocationScanning() {
        // getting a location can take a lot of time, so stopping is delayed
        // to still receive a location that arrives shortly after this call
        val delayMillis = 3000L
        // mStopRunnable is the delayed stop. requestLocationUpdates removes it, so a restart within
        // 3000 ms cancels the pending stop.
        mHandler.mHandler.postDelayed(mStopRunnable, delayMillis)
    }

    // internal
    private fun hasRecentLocation(): Boolean {
        Log.v("hasRecentLocation() called")
        return mLatestLocation != null
    }

    override fun onLocationChanged(newLocation: Location) {
        Log.v(String.format("Location changed! %s", newLocation))
        // A worse reading still counts toward the stop threshold below, though it is not kept.
        if (isBetterLocation(newLocation, mLatestLocation)) {
            Log.v("-- and it's better than the previous one")
            mLatestLocation = newLocation
        }
        mLocationUpdateCount++

        // we register the callback for n providers
        // and we expect to have one update from each
        // so basically we should be good to stop here
        val providers = Util.getProviders(mLocationManager, true)
        // Stops only once the count exceeds the provider count. With 2 enabled providers, the
        // third update unregisters the listener.
        if (mLocationUpdateCount > providers.size) {
            // stop scanning for further updates
            Log.d("Stopping location updates, as we have been listening for long enough")
            Log.d("Stopping location updates...")
            mLocationManager.removeUpdates(this)
            mLocationScanningEnabled.set(false)
        }
    }

    /**
     * Batched deliveries go through the single-location path one by one, so each counts toward the
     * stop threshold.
     */
    override fun onLocationChanged(locations: List<Location>) {
        for (location in locations) {
            onLocationChanged(location)
        }
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    @SuppressLint("MissingPermission")
    private fun fetchBestLastKnownLocation(): Location? {
        // Queries all providers, enabled or not, since a disabled provider may still hold a usable
        // last fix.
        val providers = Util.getProviders(mLocationManager, false)
        for (provider in providers) {
            val newLocation = mLocationManager.getLastKnownLocation(provider)
            if (newLocation != null) {
                // Compares against the cached fix, so a stale last known location never replaces a
                // better live update.
                if (isBetterLocation(newLocation, mLatestLocation)) {
                    mLatestLocation = newLocation
                }
            }
        }
        return mLatestLocation
    }

    /**
     * Re-reads last known fixes on every access. It can update the cache and returns the best fix
     * so far.
     */
    override val latestLocation: Location?
        get() = fetchBestLastKnownLocation()

    override fun onFlushComplete(requestCode: Int) {
    }


    companion object {
        private const val TWO_MINUTES = 120000L

        /**
         * Determines whether one Location reading is better than the current Location fix.
         *
         * @param location            The new Location that you want to evaluate
         * @param currentBestLocation The current Location fix, to which you want to compare the new one
         */
        private fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
            if (currentBestLocation == null) {
                // A new location is always better than no location
                return true
            }

            // Check whether the new location fix is newer or older
            val timeDelta = location.time - currentBestLocation.time
            // With a 120000 ms window, a fix 150000 ms newer wins outright and one 150000 ms older
            // loses outright, whatever the accuracy.
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0

            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                return true
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                return false
            }

            // Check whether the new location fix is more or less accurate
            val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            // A newer fix from the same provider may be up to 200 m less accurate and still be
            // accepted.
            val isSignificantlyLessAccurate = accuracyDelta > 200

            // Check if the old and new location are from the same provider
            val isFromSameProvider = currentBestLocation.provider == location.provider

            // Determine location quality using a combination of timeliness and accuracy
            if (isMoreAccurate) {
                return true
            } else if (isNewer && !isLessAccurate) {
                return true
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                return true
            }
            return false
        }
    }
}
