/*
 * Keeps one cached best location from the platform location service and replaces it only when
 * isBetterLocation prefers a new fix. The constructor and every getLatestLocation call poll each
 * provider's last known fix. startLocationScanning leads to requestLocationUpdates, which
 * registers this object as listener on each provider from Dimension.getProviders(..., true).
 * onLocationChanged then folds in fixes and unregisters after enough callbacks. Those two methods
 * share mLocationScanningEnabled and mLocationUpdateCount.
 */
package com.fenvevo.base.common.location

import android.app.Activity
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.work.impl.DefaultRunnableScheduler
import coil.size.Dimension
import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.config.AppConfigProvider
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.config.ProductFlavor
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@Suppress("DEPRECATION")
open class AndroidLocationManager @Inject constructor(
    public val mLocationManager: android.location.LocationManager,
    public val mConfigProvider: ConfigProvider
) : LocationManager, LocationListener {
    public var mLatestLocation: Location? = null
    public val mHandler: DefaultRunnableScheduler
    public val mLocationScanningEnabled: AtomicBoolean
    public var mLocationUpdateCount: Int = 0

    /**
     * Runs after mLatestLocation is set to null, so the first poll accepts the first non-null
     * provider fix; mHandler is assigned only after that poll.
     */
    init {
        mLocationScanningEnabled = AtomicBoolean()
        fetchBestLastKnownLocation()
        Log.d(String.format("Starting up with initial location: %s", mLatestLocation))
        mHandler = DefaultRunnableScheduler(this)
    }

    public companion object {
        // A fix more than two minutes newer or older decides on its own; otherwise accuracy and provider decide.
        @JvmStatic
        public fun isBetterLocation(location: Location, currentBestLocation: Location?): Boolean {
            if (currentBestLocation == null) {
                return true
            }
            val time = location.time - currentBestLocation.time
            val isSignificantlyNewer = time > 120000L
            val isSignificantlyOlder = time < -120000L
            val isNewer = time > 0L
            if (isSignificantlyNewer) {
                return true
            }
            if (isSignificantlyOlder) {
                return false
            }
            // A positive difference means the new fix has the larger accuracy value; toInt
            // truncates toward zero, so 10.5 against 10.0 gives 0, neither more nor less accurate.
            val accuracy = (location.accuracy - currentBestLocation.accuracy).toInt()
            val isLessAccurate = accuracy > 0
            val isMoreAccurate = accuracy < 0
            val isSignificantlyLessAccurate = accuracy > 200
            val provider = currentBestLocation.provider
            val provider2 = location.provider
            val isFromSameProvider = provider.equals(provider2)
            // Example inside the two-minute window: a fix 30 s newer with accuracy 50 against 20
            // differs by 30, so it wins only from the same provider; a fix 30 s older with
            // accuracy 5 against 20 wins as more accurate.
            return isMoreAccurate || (isNewer && !isLessAccurate) || (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
        }
    }

    /**
     * The cache is replaced only by a fix isBetterLocation accepts, and stays null if no provider
     * has a last known fix.
     */
    public fun fetchBestLastKnownLocation(): Location? {
        val locationManager = this.mLocationManager
        for (provider in Dimension.getProviders(locationManager, false)) {
            val lastKnownLocation = locationManager.getLastKnownLocation(provider)
            if (lastKnownLocation != null && isBetterLocation(lastKnownLocation, this.mLatestLocation)) {
                this.mLatestLocation = lastKnownLocation
            }
        }
        return this.mLatestLocation
    }

    final override fun getLatestLocation(): Location? {
        return fetchBestLastKnownLocation()
    }

    final override fun onFlushComplete(requestCode: Int) {
    }

    final override fun onLocationChanged(locations: List<Location>) {
        for (location in locations) {
            onLocationChanged(location)
        }
    }

    final override fun onProviderDisabled(provider: String) {
    }

    final override fun onProviderEnabled(provider: String) {
    }

    final override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    public fun requestLocationUpdates() {
        Log.v("requestLocationUpdates() called")
        // Removes any still-queued message 0, such as the delayed one from endLocationScanning,
        // before deciding whether to start.
        mHandler.mHandler.removeMessages(0)
        val atomicBoolean = this.mLocationScanningEnabled
        // If the flag was already true, the call returns without registering listeners again.
        if (atomicBoolean.getAndSet(true)) {
            return
        }
        if (!atomicBoolean.get()) {
            throw IllegalStateException("Location scanning was not started")
        }
        Log.d("Starting location updates...")
        this.mLocationUpdateCount = 0
        val locationManager = this.mLocationManager
        val providers = Dimension.getProviders(locationManager, true)
        // With no enabled providers nothing is registered, so the scanning flag is cleared.
        if (providers.isEmpty()) {
            atomicBoolean.set(false)
            return
        }
        for (provider in providers) {
            Log.v("> provider: " + provider)
            // Each provider gets this object as listener, with a minimum time of 120000 ms and no
            // minimum distance.
            locationManager.requestLocationUpdates(provider, 120000L, 0.0f, this)
        }
    }

    final override fun areLocationServicesEnabled(locationStatusListener: LocationManager.LocationStatusListener, activity: Activity) {
        // Requires mConfigProvider to be an AppConfigProvider; any other ConfigProvider makes this
        // cast throw ClassCastException.
        val appConfigProvider = this.mConfigProvider as AppConfigProvider
        // For a register app or this product flavor, the listener gets (true, false) without any
        // provider check. Otherwise the first value says whether any provider was returned, and
        // the second is true.
        if (appConfigProvider.isRegisterApp() || appConfigProvider.productFlavor == ProductFlavor.Adyen) {
            locationStatusListener.onStatus(true, false)
        } else {
            locationStatusListener.onStatus(!Dimension.getProviders(this.mLocationManager, true).isEmpty(), true)
        }
    }

    final override fun endLocationScanning() {
        // Updates are stopped by the handler after a short delay
        mHandler.mHandler.sendEmptyMessageDelayed(0, 3000L)
    }

    final override fun onLocationChanged(location: Location) {
        Log.v(String.format("Location changed! %s", location))
        if (isBetterLocation(location, this.mLatestLocation)) {
            Log.v("-- and it's better than the previous one")
            this.mLatestLocation = location
        }
        // Every callback counts, better or not, against the provider list current at that moment.
        // With two providers, the third callback removes the listener and clears the flag so
        // scanning can start again.
        val updateCount = this.mLocationUpdateCount + 1
        this.mLocationUpdateCount = updateCount
        val locationManager = this.mLocationManager
        if (updateCount > Dimension.getProviders(locationManager, true).size) {
            Log.d("Stopping location updates, as we have been listening for long enough")
            Log.d("Stopping location updates...")
            locationManager.removeUpdates(this)
            this.mLocationScanningEnabled.set(false)
        }
    }

    /**
     * When the request is not mandatory, any fix cached by the constructor's poll is enough to
     * skip scanning.
     */
    final override fun startLocationScanning(isMandatory: Boolean) {
        Log.v("startLocationScanning() called with: isMandatory = [" + isMandatory + "]")
        if (isMandatory) {
            requestLocationUpdates()
            return
        }
        Log.v("hasRecentLocation() called")
        if (this.mLatestLocation != null) {
            Log.d("No need to update location")
        } else {
            requestLocationUpdates()
        }
    }
}
