/*
 * Decides once, on first use, between a Google Play services fused-location manager and the
 * platform-based AndroidLocationManager, then forwards every LocationManager call to the chosen
 * delegate. The delegate is built lazily, so the availability checks and construction run only
 * when a forwarded member is first called. ConfigProvider and LocationServicesHealthTracker are
 * dagger Lazy, so only the dependency the chosen branch needs is ever resolved.
 */
package com.fenvevo.core.system.location

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.config.ConfigProvider
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ProxyLocationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val configProvider: Lazy<ConfigProvider>,
    private val locationServicesHealthTracker: Lazy<LocationServicesHealthTracker>,
) : LocationManager {
    private val delegate: LocationManager by lazy {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // Both checks must pass to use the fused client: the location classes must load and Play
        // services must report SUCCESS. The class check runs first, so Play services is queried
        // only when it passes.
        if (hasGoogleLocationServicesAPI() && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        ) {
            Log.d("google location API available")
            val client = LocationServices.getFusedLocationProviderClient(context)
            GoogleLocationServicesManager(
                LocationServices.getSettingsClient(context),
                client,
                locationManager,
                locationServicesHealthTracker.get()
            )
        } else {
            Log.d("google location API not available, falling back to Android location api")
            AndroidLocationManager(locationManager, configProvider.get())
        }
    }

    override fun areLocationServicesEnabled(listener: LocationManager.LocationStatusListener, activity: Activity) {
        delegate.areLocationServicesEnabled(listener, activity)
    }

    override fun startLocationScanning(mandatory: Boolean) {
        delegate.startLocationScanning(mandatory)
    }

    override fun endLocationScanning() {
        delegate.endLocationScanning()
    }

    /**
     * Probes for the library by class name. A ClassNotFoundException means it is absent and yields
     * false instead of failing the delegate setup.
     */
    private fun hasGoogleLocationServicesAPI(): Boolean = try {
        Class.forName("com.google.android.gms.location.LocationServices")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    override val latestLocation: Location?
        get() = delegate.latestLocation
}
