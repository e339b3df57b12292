/*
 * Calls isAvailable on the processing data and then always completes the context.
 */
package com.s.ci;

import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.r.Callback;

import org.jetbrains.annotations.NotNull;

public final class AvailabilityStep implements Step {
    @Override
    public final void handle(Callback callback, Object obj) {
        // Delegates to the Step default implementation, passing obj cast to a StepContext.
        Step.DefaultImpls.handle(this, callback, (StepContext) obj);
    }

    @Override // com.s.transaction.Step
    public final void execute(@NotNull StepContext context) {
        context.processingData().a.isAvailable();
        context.complete();
    }
}
