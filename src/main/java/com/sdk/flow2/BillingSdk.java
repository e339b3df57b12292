/*
 * Step that builds and runs a sub-pipeline over a SpecState value source: a TLV read step, then
 * optionally two extra steps, then a completion step. The extra pair is added only when the
 * processing data's for__2 flag is set.
 */
package com.sdk.flow2;

import com.sdk.flowsteps.CompletionStep;
import com.sdk.flowsteps.ExtraCheckStep;
import com.sdk.flowsteps.ExtraFollowUpStep;
import com.s.ci.ReadTlvStep;
import com.sdk.pipeline.Pipeline;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.transaction.ValueSource;
import com.sdk.runtime.StepContext;
import com.sdk.spec.SpecSource;
import com.sdk.spec.SpecState;

import org.jetbrains.annotations.NotNull;

public final class BillingSdk implements StripeCallback {

    private final ValueSource<SpecState> specSource;

    private BillingSdk(@NotNull ValueSource<SpecState> specSource) {
        this.specSource = specSource;
    }

    /**
     * The public constructor always supplies a new SpecSource; any other ValueSource can only come
     * through the private constructor.
     */
    public BillingSdk() {
        this(new SpecSource());
    }

    @Override
    public final void run(StepContext context, Object data) {
        StripeCallback.Defaults.run(this, context, (Pipeline) data);
    }

    @Override
    public final void execute(@NotNull Pipeline pipeline) {
        ValueSource<SpecState> specSource = this.specSource;
        StripeBuilder builder = new StripeBuilder<>();
        builder.add(new ReadTlvStep());
        // The two extra steps only run when the processing data asks for them.
        if (pipeline.getData().for__2) {
            builder.add(new ExtraCheckStep());
            builder.add(new ExtraFollowUpStep());
        }

        // CompletionStep is appended after the optional pair, so it comes last whether or not the
        // pair was added.
        builder.add(new CompletionStep());
        pipeline.runStepsFrom(specSource, builder);
    }

}
