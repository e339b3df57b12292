/*
 * Counts one more attempt in the caller's shared counter, reloads the current one-off donation or
 * recurring instruction by its id, and sets its background flag before returning it.
 */
package co.galvotor.kiosk.activity.fundraising

import co.galvotor.kiosk.domain.donation.Donation
import kotlin.jvm.internal.Ref

internal suspend fun FundraisingViewModel.initiateDonationAttempt(
    donationAttempts: Ref.IntRef,
    recurring: Boolean,
    background: Boolean
) : Donation {
    try {
        // The increment happens before the fetch, so the caller still sees it if the fetch below
        // throws.
        donationAttempts.element = donationAttempts.element + 1

        val donation = if (!recurring) {
            donationService.get(currentDonationId!!)
        } else {
            recurringInstructionService.get(currentDonationId!!)!!
        }

        donation.background = background

        return donation
    } catch (e: Error) {
        // Short pause before the failure is passed on
        Thread.sleep(500)
        throw e
    }
}
