/*
 * Reads the outcomes from the kernel state of the flow's pipeline entity and then moves the flow
 * on.
 */
package com.sdk.outcomeread;

import com.sdk.core.StepHost;
import com.sdk.outcome.Outcomes;
import com.sdk.pipeline.KernelPipeline;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import org.jetbrains.annotations.NotNull;

public final class OutcomeReadStep implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        // A flow whose entity is not a KernelPipeline fails here with ClassCastException before
        // next() is reached.
        Outcomes outcomes = ((KernelPipeline) flow.getEntity()).getKernelState().outcomes;
        flow.next();
    }
}
