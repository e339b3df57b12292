/*
 * Decides whether an offline payment may be taken now by requiring four conditions together: a
 * compatible reader, a non-empty crypto header, the offline feature flag and the ability to handle
 * offline payment events. Android Terminals count as compatible without further checks. Any other
 * reader qualifies only as a SoloLite or saved Solo reader whose software version meets that
 * model's minimum firmware.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.offline.CanHandleOfflinePaymentEventsUseCaseContract
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract
import com.fenvevo.merchant.reader.offline.utils.OfflineStringUtils

import javax.inject.Inject

class OfflinePaymentEligibilityUseCase
    @Inject
    constructor(
        private val canHandleOfflinePaymentEventsUseCase: CanHandleOfflinePaymentEventsUseCaseContract,
        private val cardReaderProperties: CardReaderPropertiesContract,
        private val isOfflineFeatureEnabledUseCase: IsOfflineFeatureEnabledUseCaseContract,
    ) {
        operator fun invoke(): Boolean {
            val isReaderCompatible =
                if (cardReaderProperties.isAndroidTerminal) {
                    // Android Terminals support offline payments
                    true
                } else {
                    // On readers that are not Android Terminals, readerDetails must be set; a null
                    // value throws here before any other check runs.
                    val readerDetails = cardReaderProperties.readerDetails!!

                    // The minimum version is passed first and the reader's software version
                    // second. Each model is checked against its own minimum.
                    val isSoloLiteSupported =
                        cardReaderProperties.isSoloLiteCardReader &&
                            OfflineStringUtils.isGreaterOrEqualToSoftwareVersion(
                                SOLO_LITE_SUPPORTED_FROM_FIRMWARE_VERSION,
                                readerDetails.softwareVersion,
                            )

                    val isSoloSupported =
                        cardReaderProperties.isSoloReaderSaved &&
                            OfflineStringUtils.isGreaterOrEqualToSoftwareVersion(
                                SOLO_SUPPORTED_FROM_FIRMWARE_VERSION,
                                readerDetails.softwareVersion,
                            )

                    isSoloLiteSupported || isSoloSupported
                }
            // This is true when the header is null or empty, so the final result requires a
            // non-empty crypto header.
            val hasCryptoHeader = cardReaderProperties.cryptoHeader.isNullOrEmpty()
            val isDebugAppFeatureFlagEnabled = isOfflineFeatureEnabledUseCase()
            val canHandleOfflinePaymentEvents = canHandleOfflinePaymentEventsUseCase()

            // All four values are computed before they are combined, so the feature flag and
            // event-handling use cases are invoked even when the reader is incompatible.
            return isReaderCompatible && !hasCryptoHeader && isDebugAppFeatureFlagEnabled && canHandleOfflinePaymentEvents
        }

        companion object {
            /**
             * Defines the minimum firmware version starting from which offline transactions
             * are supported on SoloLite.
             */
            private const val SOLO_LITE_SUPPORTED_FROM_FIRMWARE_VERSION = "2.2.1.19"

            /**
             * Defines the minimum firmware version starting from which offline transactions
             * are supported on Solo.
             */
            private const val SOLO_SUPPORTED_FROM_FIRMWARE_VERSION = "3.3.31.0"
        }
    }
