/*
 * Pipeline step that checks the stored GPO response by running a nested step list over it.
 * ConfigStep handles the response first, then five tag checks cover the interchange profile,
 * transaction counter, issuer application data, cryptogram information data and card processing
 * requirements, and EighthFlagStep runs last.
 */
package com.s.response;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.s.apdu.GpoResponse;
import com.s.command.ConfigStep;
import com.s.flags.EighthFlagStep;
import com.s.gpo.ResponseSource;
import com.s.runner.StepRunner;
import com.s.steps.TagCheckStep;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.transaction.StepList;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class InterchangeProfileStep
implements Step {
    /**
     * Each index feeds a single-value IntRange, so the interchange profile, ATC and CPR checks use
     * 2..2 and the cryptogram information check uses 1..1.
     */
    private final int interchangeProfileIndex = 2;
    private final int atcIndex = 2;
    private final int cryptogramIndex = 1;
    private final int cprIndex = 2;

    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        GpoResponse response = context.getProcessingData().accessories_2;
        if (response == null) {
            // With no stored response there is nothing to check, so the run is terminated instead
            // of entering the nested list.
            context.terminate();
        } else {
            ResponseSource source = new ResponseSource(response);
            // Issuer application data is the only tag checked without a range argument.
            StepList steps = new StepList().add(new ConfigStep())
                    .add(new TagCheckStep(Billing.APPLICATION_INTERCHANGE_PROFILE, new IntRange(this.interchangeProfileIndex, this.interchangeProfileIndex)))
                    .add(new TagCheckStep(Billing.APPLICATION_TRANSACTION_COUNTER_ATC, new IntRange(this.atcIndex, this.atcIndex)))
                    .add(new TagCheckStep(Billing.ISSUER_APPLICATION_DATA))
                    .add(new TagCheckStep(Billing.CRYPTOGRAM_INFORMATION_DATA, new IntRange(this.cryptogramIndex, this.cryptogramIndex)))
                    .add(new TagCheckStep(Billing.CARD_PROCESSING_REQUIREMENTS_CPR, new IntRange(this.cprIndex, this.cprIndex)))
                    .add(new EighthFlagStep());
            context.run(source, steps);
        }
    }
}
