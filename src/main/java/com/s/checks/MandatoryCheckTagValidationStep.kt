/*
 * Checks a single tag against the transaction's TLV data. When the check is accepted it stops the
 * context, and when it aborts it moves the context on with next(). buildTlv supplies the tag's
 * existing TLV or a new one holding only the tag.
 */
package com.s.checks

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.response.CommandResponse
import com.s.transaction.TransactionContext
import com.s.validation.TagValidationStep

class MandatoryCheckTagValidationStep(private val billing: Billing, range: IntRange?) :
    TagValidationStep<CommandResponse>(range) {

    override fun accept(tlv: Tlv, context: TransactionContext<CommandResponse>) {
        context.stop()
    }

    override fun getKernelName(): String {
        return "MandatoryCheckTagValidationStep[${billing.As()}]"
    }

    override fun buildTlv(context: TransactionContext<CommandResponse>): Tlv {
        // The first TLV whose tag matches is returned. If none matches, a new Tlv built from the
        // tag alone is returned, so the result is never null.
        return context.state()
            .tlvData()
            .tlvs
            .firstOrNull {
                it.tag == billing.As()
            }
            ?: Tlv(billing.As())
    }

    override fun abort(
        tlv: Tlv?,
        context: TransactionContext<CommandResponse>
    ) {
        context.next()
    }
}
