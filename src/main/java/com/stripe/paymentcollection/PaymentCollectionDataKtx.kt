/*
 * Derives decisions from PaymentCollectionData: next card choice status, language, contact
 * detection, auto-select index, PIN-enriched magstripe result and reselection eligibility, which
 * builds on hasSelectedApplication.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.emv.TlvMap
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.hardware.paymentcollection.CardChoiceSelectionStatus
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.PinEntryStatus
import com.stripe.hardware.paymentcollection.resolveNextStatus

fun PaymentCollectionData.resolveCardChoiceStatus(status: CardChoiceSelectionStatus): CardChoiceSelectionStatus {
    return cardChoiceSelectionStatus.resolveNextStatus(status)
}

/**
 * An already chosen language wins; otherwise missing or empty TLV preferences yield null, and the
 * callback is consulted only for a non-empty list.
 */
fun PaymentCollectionData.determineSelectedLanguage(tlv: TlvMap, getFirstSupportedLanguage: (List<String>) -> String?): String? {
    return selectedLanguage ?: run {
        val languagePreferences = tlv.languagePreferences ?: listOf<String>()
        if (languagePreferences.isEmpty())
            null
        else
            getFirstSupportedLanguage(languagePreferences)
    }
}

fun PaymentCollectionData.isContactTransaction() = cardSlotState != ContactCardSlotState.EMPTY

fun PaymentCollectionData.getAutoSelectApplicationIndex(): Int? {
    // indexOfFirst gives -1 when nothing qualifies, which becomes null; if only the third entry
    // qualifies, the result is 2.
    return applicationList.indexOfFirst { it.canAutomaticallySelectApplication }.takeIf { it != -1 }
}

fun PaymentCollectionData.determineMagStripeReadResult(status: PinEntryStatus, epb: String?, epbKsn: String?) =
    magStripeReadResult?.let { result ->
        if (status == PinEntryStatus.Entered || status == PinEntryStatus.Success) {
            when (result) {
                is MagStripeReadSuccess -> {
                    result.copy(pin = epb, pinKsn = epbKsn)
                }
                else -> result
            }
        } else {
            result
        }
    }

/**
 * A null or empty label with no index counts as not selected.
 */
fun PaymentCollectionData.hasSelectedApplication() =
    selectedApplicationIndex != null || applicationLabel?.isNotEmpty() == true

fun PaymentCollectionData.shouldHandleUserPaymentConfirmation(supportApplicationReselection: Boolean): Boolean {
    return hasSelectedApplication() && applicationReselectionFromPinEntryEnabled && supportApplicationReselection
}
