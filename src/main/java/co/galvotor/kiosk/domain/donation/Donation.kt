/*
 * Records one donation's id, currency, amount and Status, plus mutable flags for tax scheme use,
 * marketing consent, receipts and offline processing.
 */
package co.galvotor.kiosk.domain.donation

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every constructor property is var, so status can be reassigned in place.
 */
open class Donation(var id: String, var currency: String, var amount: BigDecimal, var status: Status): Serializable {
    var background: Boolean = false
    var hasDonorPostalAddress: Boolean = false
    var donorEmailAddress: String? = null
    var excludedFromExistingTaxScheme: Boolean = false
    var existingTaxSchemeApplied: Boolean = false
    var newTaxSchemeApplied: Boolean = false
    var existingMarketingConsentGiven: Boolean = false
    var newMarketingConsentGiven: Boolean = false
    // Did the donor request a receipt
    var receiptRequested: Boolean = false
    /**
     * The only open member, so a subclass may override it.
     */
    open var receiptSentAutomatically: Boolean = false
    // Can the donor claim tax on the donation?
    var offerTaxScheme: Boolean = false
    var taxSchemeDetailsRequested: Boolean = false
    var processedOffline: Boolean = false
    var stripeClientSecret : String? = null
    var existingTaxSchemeDeclarationAppliedToPast: Boolean = false
    var perDonationTaxSchemeConsentOnly: Boolean = false

    /**
     * Reads processedOffline each time and holds no state of its own.
     */
    val isOffline: Boolean get() = processedOffline
}
