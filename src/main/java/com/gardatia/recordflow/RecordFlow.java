/*
 * Runs a two-step sub-flow over a SpecState value taken from a SpecStateProvider. The first step
 * copies TLV contents into the SpecState's entries, and the second writes the unpredictable number
 * into its entry. The steps are added to the StripeBuilder in that order.
 */
package com.gardatia.recordflow;

import com.gardatia.records.SpecState;
import com.gardatia.records.SpecStateProvider;
import com.gardatia.recordsteps.TlvCopyStep;
import com.gardatia.recordsteps.UnpredictableNumberStep;
import com.gardatia.runner.FlowRunner;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class RecordFlow implements StripeCallback {
    private final ValueSource<SpecState> source;

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        // The SpecState produced by source becomes the data of the sub-flow, which both steps cast
        // from getData.
        stripe.runSubFlow(source, new StripeBuilder().add(new TlvCopyStep())
            .add(new UnpredictableNumberStep()));
    }

    /**
     * The public no-argument constructor delegates here with a new SpecStateProvider.
     */
    private RecordFlow(@NotNull ValueSource<SpecState> source) {
        this.source = source;
    }

    public RecordFlow() {
        this(new SpecStateProvider());
    }
}
