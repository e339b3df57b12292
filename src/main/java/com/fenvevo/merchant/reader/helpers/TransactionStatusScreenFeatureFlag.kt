/*
 * Decides whether the new transaction result screens are shown. isEnabled first rules out devices
 * whose affiliate API information is populated. Otherwise it enables the feature for the Terminal
 * product flavor, for the local feature flag, or for a remote JSON configuration that matches the
 * merchant's business country and merchant code.
 */
package com.fenvevo.merchant.reader.helpers

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.analyticskit.model.RemoteFeatureConfiguration
import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.config.AppConfigProvider
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.config.ProductFlavor
import com.fenvevo.base.common.config.UserDetailsProvider
import com.fenvevo.base.common.featureflag.FeatureFlagConfiguration
import com.fenvevo.base.common.featureflag.FeatureUtils
import com.fenvevo.merchant.reader.models.AffiliateModel
import javax.inject.Inject

internal class TransactionStatusScreenFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val featureUtils: FeatureUtils,
    private val gson: Gson,
    private val userDetailsProvider: UserDetailsProvider,
    private val configProvider: ConfigProvider,
    private val affiliateModel: AffiliateModel,
) {
    // Local feature flag
    private fun isLocalFeatureFlagEnabled(): Boolean = featureUtils
        .isFeatureEnabled(FeatureFlagConfiguration.NEW_TRANSACTION_RESULT_SCREENS)

    fun isEnabled(): Boolean {
        // Populated API information returns false before any flag is consulted, so neither the
        // Terminal flavor nor the local flag can enable the screens on such a device.
        val isUnmanagedTablet = affiliateModel.APIInformation().isApiInformationPopulated
        if (isUnmanagedTablet) {
            return false
        }
        val configString = remoteConfig.stringForIdentifier("transaction_result_screens_v2")
        val config = configString?.let {
            // Malformed remote JSON is reported and treated as no configuration
            try {
                gson.fromJson<RemoteFeatureConfiguration>(
                    it,
                    object : TypeToken<RemoteFeatureConfiguration>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                // e.message may be null, and only the message is passed on, not the exception
                // itself.
                Log.dAndCrashTracker(e.message)
                null
            }
        }

        // configProvider must actually be an AppConfigProvider or this cast throws. The checks
        // short-circuit in order. For example, the Terminal flavor yields true without consulting
        // the local flag or the remote result, although the remote JSON has already been parsed
        // above. The == true turns a missing config into false.
        return (configProvider as AppConfigProvider).productFlavor == ProductFlavor.Terminal ||
            isLocalFeatureFlagEnabled() ||
            config?.isFeatureEnabled(
                userDetailsProvider.businessCountryCode,
                userDetailsProvider.merchantCode,
            ) == true
    }
}
