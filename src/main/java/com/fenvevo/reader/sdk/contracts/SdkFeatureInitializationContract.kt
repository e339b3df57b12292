/*
 * Supplies fixed feature flags for initialization: USB, mobile-initiated Lite, mobile-initiated
 * payment and terminate-from-app-by-default are on, while printer and firmware update are off.
 * None of them change at runtime.
 */
package com.fenvevo.reader.sdk.contracts

import com.fenvevo.contract.contracts.FeatureInitializationContract
import javax.inject.Inject

class SdkFeatureInitializationContract @Inject constructor() : FeatureInitializationContract {
    override val isSoloUsbFeatureEnabled = true
    override val isSoloPrinterFeatureEnabled = false
    override val isSoloLiteMobileInitiatedFFEnabled = true
    override val isTerminateTransactionFromAppEnabledByDefault = true
    override val isSoloMobileInitiatedPaymentFFEnabled = true
    override val isSoloFirmwareUpdateFeatureEnabled = false
}
