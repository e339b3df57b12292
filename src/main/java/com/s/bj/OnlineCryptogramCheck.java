/*
 * Pipeline step that marks the shared processing data as needing an online cryptogram when the
 * TlvData input's flag is set, then always moves on to the next step.
 */
package com.s.bj;

import com.s.transaction.input.TlvData;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class OnlineCryptogramCheck
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext tlvData) {
        TlvData data = (TlvData) tlvData.getInput();
        // In ProcessingPipeline, TlvDataSource fills this flag from the connect value; when it is
        // false the processing data is left as it was.
        if (data.flag) {
            tlvData.getProcessingData().and().setOnlineCryptogramRequired(true);
            tlvData.getProcessingData().and();
        }
        tlvData.next();
    }
}
