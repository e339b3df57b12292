/*
 * Pairs two Tlv values, a label and a priority, into one record that can be wiped through
 * Clearable and compared by value. equals and hashCode both use the two fields in the same order,
 * so instances with equal Tlv fields hash alike.
 */
package com.sdk.emv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.sdk.data.Clearable

class CardApplication(
        val applicationLabel: Tlv,
        val applicationPriority: Tlv
) : Clearable {
    /**
     * Clears both Tlv objects in place; the instance still refers to the same objects afterwards.
     */
    override fun clear() {
        applicationLabel.clear()
        applicationPriority.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CardApplication

        if (applicationLabel != other.applicationLabel) return false
        if (applicationPriority != other.applicationPriority) return false

        return true
    }

    override fun hashCode(): Int {
        var result = applicationLabel.hashCode()
        result = 31 * result + applicationPriority.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardApplication(applicationLabel=$applicationLabel, applicationPriority=$applicationPriority)"
    }


}
