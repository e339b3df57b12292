/*
 * Decides whether the saved card reader may take offline payments by combining four checks into
 * one boolean. The firmware check passes when a Solo Lite or Solo reader is saved and its saved
 * main software version passes the comparison against that model's minimum. A crypto header must
 * also be stored, the offline feature setting must be enabled, and the payment events contract
 * must accept offline events. Each call reads the current preferences and settings again, so the
 * result follows whatever was last saved.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.contract.contracts.PaymentEventsContract
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel
import com.fenvevo.merchant.reader.util.StringUtils

import javax.inject.Inject

class OfflinePaymentEligibilityUseCase @Inject constructor(
    private val paymentEventsContract: PaymentEventsContract,

    private val cardReaderHelper: CardReaderHelper,

    // readerPreferences is the manager class that provides the reader preferences
    private val readerPreferences: ReaderPreferencesManager,

    // readerConfigurationModel is the model class that provides the reader configuration features
    private val readerConfigurationModel: ReaderConfigurationModel
) {

    companion object {
        /**
         * Minimum main software versions for each reader model, passed as the first argument to
         * the version comparison in invoke.
         */
        private const val SOLO_LITE_SUPPORTED_FROM_FIRMWARE_VERSION = "2.2.1.19"
        private const val SOLO_SUPPORTED_FROM_FIRMWARE_VERSION = "3.3.31.0"
    }

    operator fun invoke(): Boolean {
        // The && short-circuits, so the version comparison only runs when a Solo Lite reader is
        // saved; the Solo check below works the same way.
        val isReloadableSoloLiteSupported = cardReaderHelper.isSoloLiteReaderSaved() && StringUtils.isGreaterOrEqualToSoftwareVersion(
            SOLO_LITE_SUPPORTED_FROM_FIRMWARE_VERSION,
            readerPreferences.getSavedReaderMainSoftwareVersion()
        )
        val isReloadableSoloSupported = cardReaderHelper.isSoloReaderSaved() && StringUtils.isGreaterOrEqualToSoftwareVersion(
            SOLO_SUPPORTED_FROM_FIRMWARE_VERSION,
            readerPreferences.getSavedReaderMainSoftwareVersion()
        )
        val isReaderFirmwareSupportedForOfflinePayments = isReloadableSoloLiteSupported || isReloadableSoloSupported
        // A null and an empty saved crypto header both count as missing.
        val isReaderHasCryptoHeader = readerPreferences.getSavedCryptoHeader().isNullOrEmpty().not()
        val isOfflineFlagEnabledInAppSettings = readerConfigurationModel.getOfflinePaymentFeatureSetting().isEnabled
        val canHandleOfflinePaymentEvents = paymentEventsContract.canHandleOfflinePaymentEvents()

        // All four inputs are computed before this line, so each dependency is queried even when
        // an earlier check has already failed.
        return isReaderFirmwareSupportedForOfflinePayments &&
                isReaderHasCryptoHeader &&
                isOfflineFlagEnabledInAppSettings &&
                canHandleOfflinePaymentEvents
    }
}
