/*
 * Holds six nullable, mutable fields for a Select response: a CardApplication, four Tlv values and
 * FciIssuerDataSelect. clear() reaches each field that is present but keeps the references, unlike
 * the Ppse wrapper, which nulls its own. equals and hashCode cover all six fields and treat two
 * nulls as equal.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.data.Clearable
import com.sdk.util.ToStringHelper

class ProprietaryTemplateDataSelect constructor(
        var cardApplication: CardApplication?,
        var applicationTag: Tlv?,
        var applicationLabel: Tlv?,
        var applicationPriority: Tlv?,
        var extendedSelection: Tlv?,
        var fciIssuerData: FciIssuerDataSelect?) : Clearable {
    /**
     * Private no-argument constructor that leaves all six fields null.
     */
    @Suppress("unused")
    private constructor() : this(null, null, null, null, null, null)

    override fun clear() {
        cardApplication?.clear()
        applicationTag?.clear()
        applicationLabel?.clear()
        applicationPriority?.clear()
        extendedSelection?.clear()
        fciIssuerData?.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProprietaryTemplateDataSelect

        if (cardApplication != other.cardApplication) return false
        if (applicationTag != other.applicationTag) return false
        if (applicationLabel != other.applicationLabel) return false
        if (applicationPriority != other.applicationPriority) return false
        if (extendedSelection != other.extendedSelection) return false
        if (fciIssuerData != other.fciIssuerData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. Example: if only applicationTag is set and its hash is h, the
        // result goes 0, h, 31h, 961h, 29791h, 923521h, with Int overflow wrapping.
        var result = cardApplication?.hashCode() ?: 0
        result = 31 * result + (applicationTag?.hashCode() ?: 0)
        result = 31 * result + (applicationLabel?.hashCode() ?: 0)
        result = 31 * result + (applicationPriority?.hashCode() ?: 0)
        result = 31 * result + (extendedSelection?.hashCode() ?: 0)
        result = 31 * result + (fciIssuerData?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return ToStringHelper.describe(this)
    }
}
