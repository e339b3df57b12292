/*
 * Kernel step over a TransactionModel: it fetches the Application File Locator TLV from the model,
 * and its abort path executes a ReadRecordCommand for that model through a stripe of four
 * TagLengthCheck entries, each pairing a card tag with a range field, finishing the context when
 * the stripe completes.
 */
package com.galvevik.afl

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.check.TagLengthCheck
import com.galvevik.model.TransactionModel
import com.galvevik.pipeline.ReadRecordCommand
import com.galvevik.pipeline.StepContext
import com.s.transaction.StripeBuilder
import com.galvevik.step.KernelStep

class ApplicationFileLocatorStep : KernelStep<TransactionModel>() {

    override val kernelName = "ApplicationFileLocatorStep"

    // Ranges checked against the tags listed below
    private val trackRange = IntRange(0, 19)
    /**
     * IntRange(1, 1) admits only 1, just as the next two admit only 3 and only 2, while trackRange
     * spans 0 through 19.
     */
    private val sequenceRange = IntRange(1, 1)
    private val effectiveDateRange = IntRange(3, 3)
    private val versionRange = IntRange(2, 2)

    /**
     * Never null: a model without an AFL entry yields a TLV holding only the tag.
     */
    override fun buildTlv(context: StepContext<TransactionModel>): Tlv {
        return context.model().findTlv(Billing.APPLICATION_FILE_LOCATOR_AFL.As())
    }

    /**
     * The tlv argument is not read, and context.finish() runs from onComplete rather than here.
     */
    override fun abort(tlv: Tlv?, context: StepContext<TransactionModel>) {
        context.execute(ReadRecordCommand(context.model()),
            StripeBuilder()
                .add(TagLengthCheck(Billing.TRACK_2_EQUIVALENT_DATA, trackRange))
                .add(TagLengthCheck(Billing.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER, sequenceRange))
                .add(TagLengthCheck(Billing.APPLICATION_EFFECTIVE_DATE, effectiveDateRange))
                .add(TagLengthCheck(Billing.APPLICATION_VERSION_NUMBER_CARD, versionRange))
                .onComplete { context.finish() }
                .build()
        )
    }
}
