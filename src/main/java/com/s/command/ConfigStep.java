/*
 * Pipeline step that runs a nested step list whose fixed input is the command carried by its
 * GpoRequest input, letting SuccessCheck and then ErrorStep decide how the run ends.
 */
package com.s.command;

import com.s.gpo.GpoRequest;
import com.s.result.ErrorStep;
import com.s.result.SuccessCheck;
import com.s.runner.StepRunner;
import com.s.transaction.FixedSource;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.transaction.StepList;

import org.jetbrains.annotations.NotNull;

public final class ConfigStep
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        GpoRequest request = (GpoRequest) context.getInput();
        // SuccessCheck comes first, so a successful response completes the run; ErrorStep receives
        // the input only when SuccessCheck calls next().
        context.run(new FixedSource(request.command), new StepList().add(new SuccessCheck()).add(new ErrorStep()));
    }
}
