/*
 * Models a donation outcome: skipped, failed with an exception, or a selected amount.
 */
package com.stripe.paymentcollection.donation

internal sealed class DonationResult {
    data object Skipped : DonationResult()

    data class Error(val exception: Exception) : DonationResult()

    data class Selected(val amountLong: Long) : DonationResult()
}
