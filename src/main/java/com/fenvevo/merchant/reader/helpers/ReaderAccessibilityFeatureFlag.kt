/*
 * Decides whether reader accessibility is on, either from a local feature flag or from a JSON
 * remote configuration that is checked against the merchant's business country code and merchant
 * code. isEnabled reads and parses the remote string on each call, and a malformed value is logged
 * and treated as absent.
 */
package com.fenvevo.merchant.reader.helpers

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.analyticskit.model.RemoteFeatureConfiguration
import com.fenvevo.android.logging.Log
import com.fenvevo.core.featureflag.local.FeatureFlagConfiguration
import com.fenvevo.core.featureflag.local.FeatureUtils
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider

import javax.inject.Inject

class ReaderAccessibilityFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val featureUtils: FeatureUtils,
    private val gson: Gson,
    private val userDetailsProvider: UserDetailsProvider,
) {

    private fun isLocalFeatureFlagEnabled(): Boolean {
        return featureUtils.isFeatureEnabled(FeatureFlagConfiguration.READER_ACCESSIBILITY)
    }

    fun isEnabled(): Boolean {
        val rawConfig = remoteConfig.stringForIdentifier("hardware_SA_105272_accessibility")
        var config: RemoteFeatureConfiguration? = null
        if (rawConfig != null) {
            // The TypeToken gives Gson the target type to build from the raw JSON string.
            val reference = object : TypeToken<RemoteFeatureConfiguration>() {}.type
            config = try {
                gson.fromJson(rawConfig, reference)
            } catch (e: JsonSyntaxException) {
                Log.dAndCrashTracker(e.message)
                null
            }
        }
        // The local flag short-circuits the check, so when it is on, the user details are never
        // queried. With the local flag off and the config null (missing or unparsable), the result
        // is false.
        return isLocalFeatureFlagEnabled() || (
            config != null && config.isFeatureEnabled(
                userDetailsProvider.getBusinessCountryCode(),
                userDetailsProvider.getMerchantCode(),
            )
            )
    }
}
