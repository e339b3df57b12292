/*
 * Decides whether a feature is on by fetching its remote configuration and letting that
 * configuration judge the user's business country code and merchant code.
 */
package com.fenvevo.core.featureflag.remote

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider

import javax.inject.Inject

class RemoteConfigFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val userDetailsProvider: UserDetailsProvider,
) {

    /**
     * Evaluates if a given feature key is enabled in remote config.
     */
    fun isEnabled(key: String): Boolean {
        // A key with no remote configuration counts as disabled, so missing flags default to off.
        val remoteConfiguration = remoteConfig.remoteFeatureConfigurationForIdentifier(key)
            ?: return false
        return remoteConfiguration.isFeatureEnabled(
            countryCode = userDetailsProvider.businessCountryCode,
            merchantCode = userDetailsProvider.merchantCode,
        )
    }
}
