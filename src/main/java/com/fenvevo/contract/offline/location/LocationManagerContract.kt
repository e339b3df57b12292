/*
 * Supplies the latest device location as coordinates, either of which may be null.
 */
package com.fenvevo.contract.offline.location

interface LocationManagerContract {
    data class LocationCoordinates(val latitude: Double?, val longitude: Double?)

    fun getLatestLocationCoordinates(): LocationCoordinates
}
