/*
 * Runs the closing stage as one branch: ResetEntryPointStep, UiRequestStep, UiOutcomeStep and
 * FinalOutcomeStep, in that order. All four read the OutcomeState given by the value source, which
 * the public constructor sets to an OutcomeStateSource.
 */
package com.s.outcome;

import com.s.outcomesteps.FinalOutcomeStep;
import com.s.outcomesteps.ResetEntryPointStep;
import com.s.outcomesteps.UiOutcomeStep;
import com.s.outcomesteps.UiRequestStep;
import com.s.runtime.RuntimeContext;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;
import com.s.transaction.StepChainBuilder;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class OutcomeStep implements StepCallback {
    private final ValueSource<OutcomeState> valueSource;

    private OutcomeStep(@NotNull ValueSource<OutcomeState> valueSource) {
        this.valueSource = valueSource;
    }

    public OutcomeStep() {
        this(new OutcomeStateSource());
    }

    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        // The order matters: for an outcome that is not approved, the entry point data is cleared
        // before UiRequestStep picks the request and sets it as the chain result.
        StepChainBuilder steps = new StepChainBuilder<>().add(new ResetEntryPointStep()).add(new UiRequestStep())
                .add(new UiOutcomeStep()).add(new FinalOutcomeStep());
        value.branch(valueSource, steps);
    }
}
