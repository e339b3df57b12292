/*
 * Reports merged checkout as enabled only when cardReaderHelper.isSoloFamilyReaderSaved is true
 * and either the remote merged_checkout_calls flag is on or configProvider.isSdk is true.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.base.common.config.ConfigProvider
import javax.inject.Inject

class MergedCheckoutFeatureFlag @Inject constructor(
    private val cardReaderHelper: CardReaderHelper,
    private val remoteConfig: RemoteConfig,
    private val configProvider: ConfigProvider,
) {

    fun isEnabled(): Boolean {
        return (remoteConfig.boolForIdentifier("merged_checkout_calls") || configProvider.isSdk) &&
            cardReaderHelper.isSoloFamilyReaderSaved
    }
}
