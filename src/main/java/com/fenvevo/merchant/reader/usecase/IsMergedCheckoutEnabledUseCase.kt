/*
 * Reports merged checkout as enabled exactly when the card reader helper says a Solo-family reader
 * is saved.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.merchant.reader.helpers.CardReaderHelper
import javax.inject.Inject

class IsMergedCheckoutEnabledUseCase @Inject constructor(
    private val cardReaderHelper: CardReaderHelper,
) {
    operator fun invoke(): Boolean {
        return cardReaderHelper.isSoloFamilyReaderSaved()
    }
}
