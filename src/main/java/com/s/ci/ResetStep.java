/*
 * Resets both the data buffer and the record buffer in the spec state, then completes, so later
 * steps start from reset buffers.
 */
package com.s.ci;

import com.s.cn.SpecState;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.r.Callback;

import org.jetbrains.annotations.NotNull;

public final class ResetStep implements Step {
    @Override
    public final void handle(Callback callback, Object obj) {
        Step.DefaultImpls.handle(this, callback, (StepContext) obj);
    }

    @Override // com.s.transaction.Step
    public final void execute(@NotNull StepContext context) {
        // The state must be a SpecState; any other type makes this cast throw ClassCastException.
        SpecState state = (SpecState) context.state();
        state.dataBuffer.reset();
        state.recordBuffer.reset();
        context.complete();
    }
}
