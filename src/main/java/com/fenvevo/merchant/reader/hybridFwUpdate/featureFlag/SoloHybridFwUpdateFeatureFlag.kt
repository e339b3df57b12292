/*
 * Decides whether the Solo hybrid firmware update path is on. The product flavor check comes first
 * and overrides both flags; for other flavors, either the local feature flag or the remote config
 * key switches it on.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.featureFlag

import com.fenvevo.core.featureflag.local.FeatureFlagConfiguration
import com.fenvevo.core.featureflag.local.FeatureUtils
import com.fenvevo.core.featureflag.remote.RemoteConfigFlag
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ProductFlavor
import javax.inject.Inject

internal class SoloHybridFwUpdateFeatureFlag @Inject constructor(
    private val featureUtils: FeatureUtils,
    private val appConfigProvider: AppConfigProvider,
    private val remoteConfig: RemoteConfigFlag,
) {

    private fun isLocalFeatureFlagEnabled() =
        featureUtils.isFeatureEnabled(FeatureFlagConfiguration.SOLO_HYBRID_UPDATES)

    private fun isRemoteFeatureFlagEnabled() = remoteConfig.isEnabled("solo_hybrid_updates")

    /**
     * Short-circuits: for the Adyen or Terminal flavors neither flag is read, and the remote flag
     * is only queried when the local one is off.
     */
    fun isEnabled() = appConfigProvider.productFlavor != ProductFlavor.Adyen &&
        appConfigProvider.productFlavor != ProductFlavor.Terminal &&
        (isLocalFeatureFlagEnabled() || isRemoteFeatureFlagEnabled())
}
