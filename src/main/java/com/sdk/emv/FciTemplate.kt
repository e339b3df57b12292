/*
 * Generic pairing of a DF name Tlv with an optional proprietary template whose type must be
 * Clearable, such as the Ppse and Select template classes here. FciTemplate itself is not
 * Clearable.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.data.Clearable

data class FciTemplate<ProprietaryTemplateData : Clearable?>(

        val dfName: Tlv,
        val fciProprietaryTemplate: ProprietaryTemplateData?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        // Type arguments are erased at runtime, so the cast uses a star projection and equality
        // rests only on the two fields.
        other as FciTemplate<*>

        if (dfName != other.dfName) return false
        if (fciProprietaryTemplate != other.fciProprietaryTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dfName.hashCode()
        result = 31 * result + (fciProprietaryTemplate?.hashCode() ?: 0)
        return result
    }


}
