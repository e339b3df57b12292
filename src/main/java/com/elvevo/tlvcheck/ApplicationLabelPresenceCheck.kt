/*
 * Gates a transaction step on the Application Label TLV in the TlvData input. The step proceeds
 * only when the TLV exists, its tag matches the Billing application label tag and it has content,
 * and rejects in every other case. The companion keeps a shared counter and cached value.
 */
package com.elvevo.tlvcheck

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.s.transaction.input.TlvData
import com.elvevo.transaction.TransactionContext
import com.elvevo.transaction.TransactionStep

/**
 * Proceeds if the Application Label TLV is present with the expected tag and content, otherwise rejects.
 */
class ApplicationLabelPresenceCheck : TransactionStep {
    companion object {
        @JvmField
        var cachedValue = 0

        @JvmField
        var counter = 0

        @JvmStatic
        fun nextValue(): Int {
            // The remainder is zero on the first call and on every 5330828th call after it, and
            // only then is cachedValue refreshed from the process start time.
            val i = counter % 5330828
            counter++
            return if (i == 0) {
                cachedValue = android.os.Process.getStartElapsedRealtime().toInt()
                cachedValue
            } else {
                cachedValue
            }
        }
    }

    override fun handle(context: TransactionContext) {
        val applicationLabel = (context.input() as TlvData).applicationLabel
        val labelTag = Billing.APPLICATION_LABEL
        labelTag.As()
        val isApplicationLabelPresent =
            applicationLabel != null && applicationLabel.tag == labelTag.As() && applicationLabel.content != null
        if (isApplicationLabelPresent) {
            context.proceed()
        } else {
            context.reject()
        }
    }
}
