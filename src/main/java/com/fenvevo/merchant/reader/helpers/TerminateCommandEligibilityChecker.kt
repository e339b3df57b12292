/*
 * Decides whether a transaction can be cancelled from the app, using the saved reader type and its
 * saved main software version. Each supported type has its own minimum-version constant. A reader
 * qualifies only when its type matches and its version is not below that minimum, and any other
 * type never qualifies.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.util.StringUtils
import javax.inject.Inject

class TerminateCommandEligibilityChecker @Inject constructor(
    private val readerPreferencesManager: ReaderPreferencesManager
) {
    /**
     * This is a negated less-than check, so a saved version equal to the minimum counts as
     * supported.
     */
    private fun isSupportedSoloLiteReader() =
        readerPreferencesManager.getSavedReaderType() == Reader.Type.SOLO_UL &&
            !StringUtils.isLessThanSoftwareVersion(
                SUPPORTED_CANCEL_TRANSACTION_ON_SOLO_LITE_FROM_VERSION,
                readerPreferencesManager.getSavedReaderMainSoftwareVersion()
            )

    private fun isSupportedSoloReader() =
        readerPreferencesManager.getSavedReaderType() == Reader.Type.SOLO &&
            !StringUtils.isLessThanSoftwareVersion(
                SUPPORTED_CANCEL_TRANSACTION_ON_SOLO_FROM_VERSION,
                readerPreferencesManager.getSavedReaderMainSoftwareVersion()
            )

    fun isCancelTransactionFromAppAvailable() = isSupportedSoloReader() || isSupportedSoloLiteReader()
}

const val SUPPORTED_CANCEL_TRANSACTION_ON_SOLO_FROM_VERSION = "3.3.25.3"
const val SUPPORTED_CANCEL_TRANSACTION_ON_SOLO_LITE_FROM_VERSION = "2.1.5.26"
