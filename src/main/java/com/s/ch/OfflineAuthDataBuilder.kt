/*
 * Collects offline data authentication inputs: get derives the RID from the kernel's AID, looks up
 * the terminal CA public key by RID and the card's CA key index, and bundles it with the issuer
 * and ICC certificate TLVs into an OfflineDataAuthenticationData.
 */
package com.s.ch

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.transaction.ProcessingContext
import com.s.transaction.ValueSource
import com.sdk.util.HexEncoding
import kotlin.math.min

class OfflineAuthDataBuilder : ValueSource {

    private val maxLength: Int = 10
    private var startIndex: Int = 0

    /**
     * First TLV carrying the tag, or a tag-only Tlv when none matches, so a missing tag yields an
     * empty value instead of null.
     */
    private fun findTlvByTag(tlvList: List<Tlv>, emvTag: EmvTag): Tlv {
        return tlvList.firstOrNull { tlv -> tlv.tag == emvTag.tag } ?: Tlv(emvTag.tag)
    }

    override fun get(context: ProcessingContext): Any {
        val processingData = context.getProcessingData()
        val tlvList = processingData.tlvs

        // The RID is the leading part of the AID, at most maxLength characters.
        val rid = when (val kernelId = processingData.entryPoint.kernelId) {
            // No kernel id gives an empty RID; otherwise a 14-character AID yields its first 10
            // characters, while an 8-character one stays whole because min picks 8.
            null -> ""
            else -> kernelId.aid
                .substring(startIndex, min(kernelId.aid.length, maxLength))
        }

        val caPkIndex = findTlvByTag(tlvList, EmvTag.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD)

        // The index content is hex-encoded for the lookup; with no content the index goes in as an
        // empty string.
        val caPublicKey = context.findCaPublicKey(rid, caPkIndex.content?.let { HexEncoding.bytesToHex(it) } ?: "")

        return OfflineDataAuthenticationData(
            processingData = context.getProcessingData(),
            issuerPKCertificate = findTlvByTag(tlvList, EmvTag.ISSUER_PUBLIC_KEY_CERTIFICATE),
            issuerPKExponent = findTlvByTag(tlvList, EmvTag.ISSUER_PUBLIC_KEY_EXPONENT),
            issuerPKReminder = findTlvByTag(tlvList, EmvTag.ISSUER_PUBLIC_KEY_REMAINDER),
            iccPKCertificate = findTlvByTag(tlvList, EmvTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE),
            iccPKExponent = findTlvByTag(tlvList, EmvTag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT),
            caPkIndex = caPkIndex,
            rid = rid,
            caPublicKey = caPublicKey
        )
    }

}
