/*
 * Performs one status poll for the current donation and signals a retry by throwing after a
 * one-second pause. It may recheck the payment first, then reloads the record into latestDonation
 * and returns once it is verified or a one-off donation has failed.
 */
package co.galvotor.kiosk.activity.fundraising

import android.util.Log
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.donation.Status
import kotlin.jvm.internal.Ref

internal suspend fun FundraisingViewModel.pollDonationStatus(
    attempt: Int,
    donationId: String,
    recurring: Boolean,
    latestDonation: Ref.ObjectRef<Donation>
): Donation {
    // Every fourth attempt, ask for the payment to be checked again before reading it
    if (attempt % 4 == 0) {
        if (!recurring) {
            donationService.checkStatus(donationId)
        } else {
            recurringInstructionService.confirmPayment(donationId)
        }
        Thread.sleep(1000)
    }

    // Reads by currentDonationId, not by the donationId argument used for the recheck above.
    var donation =
        if (!recurring) {
            donationService.get(currentDonationId!!)
        } else {
            recurringInstructionService.get(currentDonationId!!)!!
        }
    latestDonation.element = donation

    // A FAILED one-off donation returns without throwing. For recurring ones, FAILED retries like
    // any other unverified status.
    if (!recurring && donation.status == Status.FAILED) {
        Log.d(FundraisingViewModel.TAG, "Donation failed, stop polling.")
        return donation
    } else if (donation.status != Status.VERIFIED) {
        Log.d(FundraisingViewModel.TAG, "Donation not yet verified, trying again in 1s.")
        Thread.sleep(1000)
        throw Exception("Try again")
    }

    existingTaxSchemeApplied.postValue(donation.existingTaxSchemeApplied)

    return donation
}
