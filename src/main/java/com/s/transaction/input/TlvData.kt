/*
 * Holds the TLV fields a transaction step reads, each one optional and defaulting to null or
 * false, so the presence checks reject when a field is absent.
 */
package com.s.transaction.input

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.elvevo.format.ObjectFormatter
import com.sdk.emv.ProprietaryTemplateDataSelect

/**
 * TLV input data of a transaction step.
 */
data class TlvData(
    val dfName: Tlv? = null,
    val template: ProprietaryTemplateDataSelect? = null,
    val applicationLabel: Tlv? = null,
    val aid: Tlv? = null,
    val flag: Boolean = false
) {
    override fun toString(): String = ObjectFormatter.format(this)
}
