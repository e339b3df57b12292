/*
 * Models a magnetic-stripe PIN state: four singleton states plus Failed, the only one carrying
 * data, a PinEntryFailureReason.
 */
package com.stripe.core.paymentcollection

import com.stripe.core.paymentcollection.metrics.PinEntryFailureReason

sealed class MagStripePinStatus {
    object ToCollect : MagStripePinStatus()
    object Collected : MagStripePinStatus()
    object Bypassed : MagStripePinStatus()
    object NotNeeded : MagStripePinStatus()
    data class Failed(val reason: PinEntryFailureReason) : MagStripePinStatus()
}
