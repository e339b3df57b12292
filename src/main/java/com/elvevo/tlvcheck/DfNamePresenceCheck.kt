package com.elvevo.tlvcheck

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.s.transaction.input.TlvData
import com.elvevo.transaction.TransactionContext
import com.elvevo.transaction.TransactionStep

/**
 * Proceeds if the DF Name TLV is present with the expected tag and content, otherwise rejects.
 */
class DfNamePresenceCheck : TransactionStep {
    override fun handle(context: TransactionContext) {
        val dfName = (context.input() as TlvData).dfName
        val expectedTag = Billing.DEDICATED_FILE_DF_NAME.As()
        // A TLV with another tag, or with no content, counts as absent.
        val isDfNamePresent = dfName != null && dfName.tag == expectedTag && dfName.content != null
        if (isDfNamePresent) {
            context.proceed()
        } else {
            // Rejects when any of the three conditions fails.
            context.reject()
        }
    }
}
