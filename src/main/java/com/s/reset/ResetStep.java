/*
 * Pipeline step that calls Dashboard() on the shared processing data for its side effect, ignoring
 * any return value, and then always passes control to the next step.
 */
package com.s.reset;

import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class ResetStep
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        context.getProcessingData().Dashboard();
        context.next();
    }
}
