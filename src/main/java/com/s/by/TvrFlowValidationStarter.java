/*
 * Starts a nested chain that validates one TLV, chosen by the tag and optional range given at
 * construction, with the current flow data reused unchanged as the chain value.
 * TvrFlowValidationStep runs first and completes the flow when its check passes. On abort it
 * proceeds instead, and the next step is TvrFlowErrorStep, which fails the status and ends the
 * transaction.
 */
package com.s.by;

import com.lorlatec.engine.StateMachine;
import com.lorlatec.transaction.FixedValueSource;
import com.lorlatec.transaction.Flow;
import com.lorlatec.transaction.FlowStep;
import com.lorlatec.transaction.StepChain;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TvrFlowValidationStarter implements FlowStep {

    @NotNull
    private final com.talrolio.mpos.sdk.core.emv.tlv.Billing tag;

    @Nullable
    private final IntRange range;

    public TvrFlowValidationStarter(@NotNull com.talrolio.mpos.sdk.core.emv.tlv.Billing tag, @Nullable IntRange range) {
        this.tag = tag;
        this.range = range;
    }

    @Override
    public final void onEvent(StateMachine machine, Object input) {
        FlowStep.DefaultImpls.onEvent(this, machine, (Flow) input);
    }

    @Override
    public final void run(@NotNull Flow flow) {
        flow.chain(
            new FixedValueSource(flow.getData()),
            new StepChain()
                .add(new TvrFlowValidationStep(tag, range))
                .add(new TvrFlowErrorStep())
        );
    }
}
