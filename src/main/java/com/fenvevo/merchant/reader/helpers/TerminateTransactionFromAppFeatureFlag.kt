/*
 * Allows terminating a transaction from the app when the remote boolean
 * terminate_transaction_from_app is false, or when the feature contract enables it by default
 * whatever that flag says.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.analyticskit.RemoteConfig
import com.fenvevo.contract.contracts.FeatureInitializationContract
import javax.inject.Inject

class TerminateTransactionFromAppFeatureFlag @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val featureInitializationContract: FeatureInitializationContract
) {
    private fun isDisabled() = remoteConfig.boolForIdentifier("terminate_transaction_from_app")

    fun isNotDisabled() =
        !isDisabled() || featureInitializationContract.isTerminateTransactionFromAppEnabledByDefault()
}
