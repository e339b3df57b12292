/*
 * Reports whether the remote config flag enable_geolocation is on, taken directly from the remote
 * lookup.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.core.featureflag.remote.RemoteConfigFlag
import javax.inject.Inject

class SumupGoGeoLocationFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfigFlag,
) {
    fun isEnabled(): Boolean {
        return remoteConfig.isEnabled("enable_geolocation")
    }
}
