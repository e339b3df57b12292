/*
 * Lists the seven states a Donation can hold, from NEW to ABANDONED.
 */
package co.galvotor.kiosk.domain.donation

enum class Status {
    NEW, AWAITING_DONOR_DETAILS, AWAITING_PAYMENT, PAID_PENDING_TX, FAILED, VERIFIED, ABANDONED
}
