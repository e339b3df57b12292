/*
 * Step that runs a Connect transaction from a TransactionSource through a fixed pipeline of limit
 * and status checks. Each check is appended in the order listed, and a final block publishes the
 * payload as the context's output transaction. The chain is then handed to the context together
 * with the source.
 */
package com.s.preprocessing

import com.talrolio.mpos.sdk.transaction.processing.Connect
import com.sdk.combination.ContactlessLimitGuard
import com.sdk.combination.CvmLimitCheck
import com.s.checks.ExtendedLimitCheck
import com.s.checks.FloorLimitCheck
import com.s.checks.IndicatorReset
import com.s.checks.OutcomeCheck
import com.sdk.combination.QualifierCopier
import com.sdk.combination.StatusCheckSdk
import com.sdk.combination.ZeroAmountCheck
import com.s.transaction.StepContext
import com.s.transaction.StripeBuilder
import com.s.transaction.StripeCallback
import com.s.transaction.ValueSource

internal class CombinationPreprocessor private constructor(
    private val source: ValueSource<Connect>
) : StripeCallback {
    /**
     * Public entry point that always supplies a fresh TransactionSource as the value source.
     */
    constructor() : this(TransactionSource())

    override fun process(context: StepContext) {
        val chain = StripeBuilder<Connect>()
            .plus(IndicatorReset())
            .plus(QualifierCopier())
            .plus(StatusCheckSdk())
            .plus(ZeroAmountCheck())
            .plus(ContactlessLimitGuard())
            .plus(FloorLimitCheck())
            .plus(CvmLimitCheck())
            .plus(ExtendedLimitCheck())
            .plus(OutcomeCheck())
            .configure {
                // Without this copy, changes the checks make to the payload would not reach the
                // step's output transaction.
                context.output().transaction = it.payload() as Connect
                it.next()
            }
            .whipFinishWithReturn()
        context.execute(source, chain)
    }
}
