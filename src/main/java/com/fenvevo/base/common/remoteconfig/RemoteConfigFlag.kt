/*
 * Reports whether a remote feature flag is on for the current user. A key with no remote
 * configuration counts as off; otherwise the configuration decides from the business country code
 * and merchant code.
 */
package com.fenvevo.base.common.remoteconfig

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.analyticskit.model.RemoteFeatureConfiguration
import com.fenvevo.base.common.config.UserDetailsProvider
import javax.inject.Inject

public class RemoteConfigFlag @Inject constructor(public val remoteConfig: RemoteConfig, public val userDetailsProvider: UserDetailsProvider) {
    public fun isEnabled(key: String): Boolean {
        val remoteFeatureConfiguration: RemoteFeatureConfiguration = this.remoteConfig.remoteFeatureConfigurationForIdentifier(key)
            ?: return false
        val userDetailsProvider = this.userDetailsProvider
        return remoteFeatureConfiguration.isFeatureEnabled(userDetailsProvider.businessCountryCode, userDetailsProvider.merchantCode)
    }
}
