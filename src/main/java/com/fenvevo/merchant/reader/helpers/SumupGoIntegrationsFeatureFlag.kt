/*
 * Decides the integrations feature by country: it needs a remote feature configuration and a
 * non-blank default-locale country, and it returns false when either is missing.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.analyticskit.RemoteConfig
import java.util.Locale
import javax.inject.Inject

class SumupGoIntegrationsFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
) {
    fun isEnabled(): Boolean {
        val config = remoteConfig.remoteFeatureConfigurationForIdentifier("enable_sumup_go_integrations") ?: return false
        val countryCode = Locale.getDefault().country.takeIf { it.isNotBlank() } ?: return false
        return config.isFeatureEnabled(countryCode, null)
    }
}
