/*
 * Carries the inputs for one public key recovery: modulus bytes, certificate, two exponents,
 * remainder, PAN bytes with a length, and a CardCheck validator.
 */
package com.s.ch

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.cd.CardCheck

data class OdaKeyRetrievalConfig(
    val key: ByteArray,
    val certificate: Tlv,
    val recoveryExponent: Tlv,
    val exponentUsedInHash: Tlv,
    val reminder: Tlv,
    val panTrack2: ByteArray,
    val panLength: Int,
    val validator: CardCheck
) {
    /**
     * Spelled out so the byte arrays print their contents, not references; recoveryExponent prints
     * under the label exponentUsedInDataRecovering.
     */
    override fun toString(): String {
        return "OdaKeyRetrievalConfig(" +
                "key=${key.contentToString()}, " +
                "certificate=$certificate, " +
                "exponentUsedInDataRecovering=$recoveryExponent, " +
                "exponentUsedInHash=$exponentUsedInHash, " +
                "reminder=$reminder, " +
                "panTrack2=${panTrack2.contentToString()}, " +
                "panLength=$panLength, " +
                "validator=$validator" +
                ")"
    }
}
