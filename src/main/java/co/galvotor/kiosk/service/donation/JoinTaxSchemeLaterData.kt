/*
 * Holds the payload for a deferred tax-scheme join, read by JoinTaxSchemeLaterTaskHandler.
 */
package co.galvotor.kiosk.service.donation

data class JoinTaxSchemeLaterData(val donationId: String, val isRecurring: Boolean, val emailAddress: String?)
