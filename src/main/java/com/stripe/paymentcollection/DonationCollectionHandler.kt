/*
 * Runs the DONATION_COLLECTION step of payment collection. On entry it yields a
 * DonationCollectionEvent carrying the current amount, then reacts to data updates. When
 * donationState changes to a completed result or to Ineligible, it transitions back to COLLECTION,
 * logging the selected amount or the error where there is one. Pending leaves the handler where it
 * is.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.donation.DonationResult
import com.stripe.paymentcollection.donation.DonationState
import com.stripe.paymentcollection.log.PaymentCollectionLogger

class DonationCollectionHandler(
    timer: PaymentCollectionStateTimer,
    private val logger: PaymentCollectionLogger,
) : PaymentCollectionStateHandler(PaymentCollectionState.DONATION_COLLECTION, timer, logger) {

    override fun onEnter(current: PaymentCollectionData?, from: PaymentCollectionState?) {
        super.onEnter(current, from)

        // With no current data there is no amount, so no event is yielded.
        current?.let {
            yieldEvent(DonationCollectionEvent(current.amount))
        }
    }

    override fun onPaymentCollectionDataUpdate(
        data: PaymentCollectionData,
        old: PaymentCollectionData?,
    ) {
        super.onPaymentCollectionDataUpdate(data, old)

        val donationState = data.donationState
        val oldDonationState = old?.donationState

        // Updates that leave donationState equal under == are ignored, so a repeated update
        // carrying the same Completed result does not trigger a second transition.
        if (donationState == oldDonationState) return

        when (donationState) {

            is DonationState.Completed -> {
                // All three result kinds end in the same transition to COLLECTION and differ only
                // in what they log.
                when (val result = donationState.result) {

                    is DonationResult.Skipped -> {
                        transitionTo(
                            PaymentCollectionState.COLLECTION,
                            "Donation skipped, returning to collection"
                        )
                    }
                    is DonationResult.Selected -> {
                        // Logs the chosen amount, read from amountLong, under the key
                        // donation_amount before leaving the state.
                        logger.i(
                            message = "Selected donation amount",
                            metadata = arrayOf(
                                "donation_amount" to result.amountLong,
                            )
                        )

                        transitionTo(
                            PaymentCollectionState.COLLECTION,
                            "Finished donation, returning to collection"
                        )
                    }
                    is DonationResult.Error -> {
                        logger.e(
                            message = "Error during donation collection",
                            metadata = arrayOf(
                                "error" to result.exception,
                            )
                        )
                        transitionTo(
                            PaymentCollectionState.COLLECTION,
                            "Error during donation collection, proceeding to collection"
                        )
                    }
                }
            }

            DonationState.Ineligible -> {
                logger.e("Entered donation collection but donation is ineligible, shouldn't happen")
                // Even in this case the flow continues to collection instead of staying stuck in
                // this state.
                transitionTo(
                    PaymentCollectionState.COLLECTION,
                    "Donation ineligible, proceeding to collection"
                )
            }

            DonationState.Pending -> {
                // Still pending; nothing to do yet
            }
        }
    }
}
