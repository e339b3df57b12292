/*
 * Decides whether a mobile-initiated payment can be offered. All three conditions must hold: a
 * crypto header is saved, a supported reader is saved, and the reader born state is false. Each
 * call records its answer in MobileInitiatedPaymentStatusRepository and returns it. A reader
 * counts as supported when a saved Solo or Solo Lite meets its own minimum firmware version and
 * its own feature flag is on.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.contracts.FeatureInitializationContract
import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepository
import com.fenvevo.merchant.reader.util.StringUtils
import javax.inject.Inject

class GetIsMobileInitiatedPaymentUseCase @Inject constructor(
    private val readerPreferences: ReaderPreferencesManager,
    private val cardReaderHelper: CardReaderHelper,
    private val featureInitializationContract: FeatureInitializationContract,
    private val mobileInitiatedPaymentStatusRepository: MobileInitiatedPaymentStatusRepository
) {
    /**
     * The status is written to the repository on every call, including when the answer is false,
     * so the repository always holds the latest evaluation.
     */
    operator fun invoke(): Boolean {
        val hasSecretKey = readerPreferences.getSavedCryptoHeader() != null
        val readerBornState = readerPreferences.getReaderBornState()

        // The && chain short-circuits, so the reader checks run only when a header is saved.
        // Example: header saved, Solo saved at a qualifying version, Solo flag on, born state
        // false gives true.
        val areConditionsValid = hasSecretKey && isReaderSupported() && !readerBornState

        Log.d("GetIsMobileInitiatedPaymentUseCase", "areConditionsValid: $areConditionsValid")

        mobileInitiatedPaymentStatusRepository.setStatus(areConditionsValid)
        return areConditionsValid
    }

    /**
     * Either model qualifying is enough. Each helper passes its minimum version first and the
     * saved main software version second.
     */
    private fun isReaderSupported(): Boolean = isSoloSupported() || isSoloLiteSupported()

    private fun isSoloLiteSupported(): Boolean {
        return cardReaderHelper.isSoloLiteReaderSaved() &&
            StringUtils.isGreaterOrEqualToSoftwareVersion(
                SOLO_LITE_SUPPORTED_FROM_FIRMWARE_VERSION,
                readerPreferences.getSavedReaderMainSoftwareVersion()
            ) &&
            featureInitializationContract.isSoloLiteMobileInitiatedFFEnabled()
    }

    private fun isSoloSupported(): Boolean {
        return cardReaderHelper.isSoloReaderSaved() &&
            StringUtils.isGreaterOrEqualToSoftwareVersion(
                SOLO_SUPPORTED_FROM_FIRMWARE_VERSION,
                readerPreferences.getSavedReaderMainSoftwareVersion()
            ) &&
            featureInitializationContract.isSoloMobileInitiatedPaymentFFEnabled()
    }

    companion object {
        /**
         * Each model has its own firmware threshold, so a version string valid for one model is
         * not compared against the other.
         */
        private const val SOLO_SUPPORTED_FROM_FIRMWARE_VERSION = "3.3.31.0"
        private const val SOLO_LITE_SUPPORTED_FROM_FIRMWARE_VERSION = "2.2.1.19"
    }
}
