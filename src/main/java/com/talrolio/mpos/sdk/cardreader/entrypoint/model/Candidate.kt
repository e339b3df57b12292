/*
 * Holds one entry point candidate: its kernel ID, label, alias, CVM limit TLV, PDOL and flags. The
 * constructor derives cvmLimit once from the first content byte of cvmLimitTlv. equals and
 * hashCode both use the same six fields, and toString is handed to CandidateFormatter.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.cipher.util.ByteUtils
import com.cipher.util.CandidateFormatter
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Entry point candidate. [cvmLimit] is read from the first byte of [cvmLimitTlv]
 * and falls back to 15 when it is missing or not positive.
 */
class Candidate(
    val kernelId: String,
    val label: String,
    val alias: String,
    val cvmLimitTlv: Tlv,
    val partialMatch: Boolean?,
    val pdol: Tlv,
    val selectable: Boolean,
    val requiresPin: Boolean,
    val supportsCdcvm: Boolean,
    val enabled: Boolean,
    val entries: List<*>
) {
    /**
     * A null or empty content, or a result from ByteUtils.encodeBerLength of zero or less, yields
     * 0x0f (15). The value is fixed when the candidate is constructed.
     */
    val cvmLimit: Int = cvmLimitTlv.content?.firstOrNull()?.let { first ->
        ByteUtils.encodeBerLength(first)
            .takeIf { it > 0 }
    } ?: 0x0f

    /**
     * Only kernelId, label, alias, cvmLimitTlv, partialMatch and pdol are compared, so two
     * candidates that differ only in their flags or entries are equal. The javaClass check makes
     * an instance of a subclass unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Candidate

        if (kernelId != other.kernelId) return false
        if (label != other.label) return false
        if (alias != other.alias) return false
        if (cvmLimitTlv != other.cvmLimitTlv) return false
        if (partialMatch != other.partialMatch) return false
        if (pdol != other.pdol) return false

        return true
    }

    /**
     * Hashes the same six fields as equals, so equal candidates share a hash. A null partialMatch
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = kernelId.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + cvmLimitTlv.hashCode()
        result = 31 * result + (partialMatch?.hashCode() ?: 0)
        result = 31 * result + pdol.hashCode()
        return result
    }

    override fun toString(): String = CandidateFormatter.format(this)
}
