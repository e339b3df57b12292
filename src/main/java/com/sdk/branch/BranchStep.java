/*
 * Runs a sub-flow that takes its input from a branch input source and passes through a pre-check
 * step and then an apply step. This happens only when the session has a configuration; otherwise
 * the flow is stopped.
 */
package com.sdk.branch;

import com.sdk.branchinput.BranchInput;
import com.sdk.core.StepHost;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;
import com.s.transaction.UiCallback;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class BranchStep implements StripeCallback {
    private final ValueSource<BranchInput> source;

    /**
     * The private constructor accepts any value source, while the public one always builds a new
     * BranchInputSource.
     */
    private BranchStep(@NotNull ValueSource<BranchInput> source) {
        this.source = source;
    }

    public BranchStep() {
        this(new com.sdk.branchinput.BranchInputSource());
    }

    @Override
    public final void execute(StepHost host, Object o) {
        // Delegates to the interface's default execute with the argument cast to TransactionFlow;
        // an argument of any other type throws ClassCastException here.
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        // Without a configuration the flow stops with the default reason
        if (flow.getSession().configuration == null) {
            UiCallback.DefaultImpls.stop(flow, 0, null, false, 7);
            return;
        }
        // The steps are connected in this order, pre-check then apply, and the sub-flow reads its
        // input from the held source.
        StripeBuilder builder = new StripeBuilder<>().connect(new com.sdk.precheck.PreCheckStep()).connect(new com.sdk.apply.ApplyStep());
        flow.runSubFlow(source, builder);
    }
}
