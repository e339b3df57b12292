/*
 * Holds one directory entry: adfName, its CardApplication, a kernel identifier, an extended
 * selection value and a position in the source data. clear() reaches every Tlv, including the two
 * inside the nested CardApplication. equals and hashCode also include orderInData, so two entries
 * with identical contents at different positions are unequal.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.data.Clearable

/**
 * orderInData is private, so outside code sees it only through equals, hashCode and toString;
 * clear() leaves it unchanged.
 */
class DirectoryEntry constructor(
        val adfName: Tlv,
        val cardApplication: CardApplication,
        val kernelIdentifier: Tlv,
        val extendedSelection: Tlv,
        private val orderInData: Int) : Clearable {
    override fun clear() {
        adfName.clear()
        cardApplication.clear()
        kernelIdentifier.clear()
        extendedSelection.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DirectoryEntry

        if (adfName != other.adfName) return false
        if (cardApplication != other.cardApplication) return false
        if (kernelIdentifier != other.kernelIdentifier) return false
        if (extendedSelection != other.extendedSelection) return false
        if (orderInData != other.orderInData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + cardApplication.hashCode()
        result = 31 * result + kernelIdentifier.hashCode()
        result = 31 * result + extendedSelection.hashCode()
        // orderInData is an Int, so it is added directly instead of through hashCode().
        result = 31 * result + orderInData
        return result
    }


    override fun toString(): String {
        return "DirectoryEntry(adfName=$adfName, cardApplication=$cardApplication, kernelIdentifier=$kernelIdentifier, extendedSelection=$extendedSelection, orderInData=$orderInData)"
    }


}
