/*
 * Exposes the device's most recent known position to the offline contract as a latitude and
 * longitude pair.
 */
package com.fenvevo.merchant.reader.location

import com.fenvevo.contract.offline.location.LocationManagerContract
import com.fenvevo.core.system.location.LocationManager
import javax.inject.Inject

class LocationManagerContractImpl @Inject constructor(private val locationManager: LocationManager) :
    LocationManagerContract {

    /**
     * With no known location yet, both coordinates come back null instead of throwing.
     */
    override fun getLatestLocationCoordinates(): LocationManagerContract.LocationCoordinates {
        val latestLocation = locationManager.latestLocation

        return LocationManagerContract.LocationCoordinates(
            latestLocation?.latitude,
            latestLocation?.longitude
        )
    }
}
