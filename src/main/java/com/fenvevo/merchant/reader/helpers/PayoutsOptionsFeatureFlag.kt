/*
 * Exposes a single remote-config flag as a boolean through isEnabled, with no local override.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.core.featureflag.remote.RemoteConfigFlag

import javax.inject.Inject

class PayoutsOptionsFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfigFlag,
) {

    fun isEnabled(): Boolean {
        return remoteConfig.isEnabled("hide_payouts_sumup_go")
    }
}
