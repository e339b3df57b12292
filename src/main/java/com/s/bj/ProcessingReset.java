/*
 * Pipeline step that sets three boolean fields of the shared ProcessingData to false, then hands
 * control on.
 */
package com.s.bj;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class ProcessingReset
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext tlvData) {
        ProcessingData data = tlvData.getProcessingData();
        // ProcessingPipeline puts this step first, so the checks after it start with these three
        // fields false.
        data.comes = false;
        data.enable = false;
        data.environments = false;
        tlvData.next();
    }
}
