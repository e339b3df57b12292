/*
 * Holds one swipe's encrypted track 2, KSN and masked PAN; toString hides the first two.
 */
package com.stripe.giftcards

data class GiftCardEncryptedTrackData(
    val encryptedTrack2: String,
    val ksn: String,
    val maskedPan: String,
) {
    override fun toString(): String =
        "GiftCardEncryptedTrackData(encryptedTrack2=██, ksn=██, maskedPan=$maskedPan)"
}
