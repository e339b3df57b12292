/*
 * Pipeline step that completes the run when its GpoResponse input reports success, and otherwise
 * hands the response to the next step, which in ConfigStep is ErrorStep.
 */
package com.s.result;

import com.s.apdu.GpoResponse;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class SuccessCheck
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        GpoResponse response = (GpoResponse) context.getInput();
        if (response.isSuccessful()) {
            context.complete();
        } else context.next();
    }
}
