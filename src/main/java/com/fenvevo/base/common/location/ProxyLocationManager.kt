/*
 * Chooses one LocationManager implementation on first use and forwards all four interface calls to
 * it. The choice is made in a lazy property: the Play Services fused-provider manager when that
 * library loads and reports services available, otherwise AndroidLocationManager. Dependencies are
 * wrapped in dagger Lazy, so only the chosen branch's dependency is resolved.
 */
package com.fenvevo.base.common.location

import android.app.Activity
import android.content.Context
import android.location.Location
import com.fenvevo.android.logging.Log
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.fenvevo.base.common.config.ConfigProvider
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

public class ProxyLocationManager @Inject constructor(
    @param:ApplicationContext public val context: Context,
    public val configProvider: Lazy<ConfigProvider>,
    public val locationServicesHealthTracker: Lazy<LocationServicesHealthTracker>
) : LocationManager {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build one delegate;
     * building AndroidLocationManager here already polls last known locations.
     */
    private val delegate: LocationManager by lazy<LocationManager> {
        val locationManager = context.getSystemService("location") as android.location.LocationManager
        val isGoogleLocationApiProvided = try {
            // Referencing the Play Services class checks that the library is present
            GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            Log.d("google location API provided")
            true
        } catch (e: ClassNotFoundException) {
            Log.d("google location is not available or disabled")
            false
        }
        // Both checks must pass, and 0 is ConnectionResult.SUCCESS; any other result falls back to
        // the platform manager.
        if (isGoogleLocationApiProvided && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            Log.d("google location API available")
            val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
            return@lazy GoogleLocationServicesManager(settingsClient, fusedLocationProviderClient, locationManager, locationServicesHealthTracker.get())
        }
        Log.d("google location API not available, falling back to Android location api")
        AndroidLocationManager(locationManager, configProvider.get())
    }

    override fun areLocationServicesEnabled(locationStatusListener: LocationManager.LocationStatusListener, activity: Activity) {
        delegate.areLocationServicesEnabled(locationStatusListener, activity)
    }

    override fun endLocationScanning() {
        delegate.endLocationScanning()
    }

    override fun getLatestLocation(): Location? {
        return delegate.getLatestLocation()
    }

    override fun startLocationScanning(isMandatory: Boolean) {
        delegate.startLocationScanning(isMandatory)
    }
}
