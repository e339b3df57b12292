/*
 * Holds one tax-scheme join request, which JoinTaxSchemeTaskHandler reads from a background task's
 * JSON.
 */
package co.galvotor.kiosk.service.donation

data class JoinTaxSchemeData(
    val donationId: String,
    val isRecurring: Boolean,
    val firstName: String?,
    val lastName: String?,
    val firstLineOfAddress: String?,
    val postcode: String?,
    val declarationText: String,
    val emailAddress: String?,
    val applyToPast: Boolean,
    val applyToFuture: Boolean
) {
    /**
     * Leaves name, address and email null, which sends a one-off donation down the handler's
     * declaration-only path.
     */
    constructor(donationId: String, isRecurring: Boolean, declarationText: String, applyToPast: Boolean, applyToFuture: Boolean) : this(donationId, isRecurring, null, null, null, null, declarationText, null, applyToPast, applyToFuture)
}
