/*
 * Flow handler that starts a nested flow with one mandatory-tag validation step for the given tag
 * and optional range. It completes the outer context once that nested flow completes.
 */
package com.s.steps

import com.talrolio.mpos.sdk.core.emv.tlv.Billing
import com.s.checks.MandatoryCheckTagValidationStep
import com.s.flow.FlowState
import com.s.transaction.ContextHandler
import com.s.transaction.FlowBuilder
import com.s.transaction.StepKey
import com.s.transaction.TransactionContext
import kotlin.ranges.IntRange

class TagCheckStep(
    private val billing: Billing,
    private val range: IntRange?
) : ContextHandler<FlowState> {

    /**
     * Without a range, null is passed on to the validation step.
     */
    constructor(billing: Billing) : this(billing, null)

    override fun execute(context: TransactionContext<FlowState>) {
        // The nested flow is keyed by the current state's key. The outer context is completed only
        // from the nested flow's onComplete callback.
        context.startFlow(
            StepKey(context.state().key),
            FlowBuilder()
                .step(MandatoryCheckTagValidationStep(billing, range))
                .onComplete { context.complete() }
                .build()
        )
    }
}
