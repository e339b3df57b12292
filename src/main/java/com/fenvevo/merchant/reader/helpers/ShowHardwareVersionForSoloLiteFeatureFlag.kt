/*
 * Reads the Solo Lite hardware-version boolean from remote config, and isNotDisabled returns the
 * negation of that raw value.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.analyticskit.RemoteConfig

import javax.inject.Inject

class ShowHardwareVersionForSoloLiteFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
) {

    fun isDisabled(): Boolean =
        remoteConfig.boolForIdentifier("show_hardware_version_for_solo_lite")

    fun isNotDisabled(): Boolean = !isDisabled()
}
