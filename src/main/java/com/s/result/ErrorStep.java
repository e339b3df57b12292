/*
 * Pipeline step that turns a GpoResponse into an ending. An error meaning the command is not
 * allowed, with or without a display, ends with the CD_CVM try-again outcome; any other error
 * fails the run; and a response with no error ends with a generic error.
 */
package com.s.result;

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.talrolio.mpos.sdk.transaction.outcome.TryAgainOutcomeType;
import com.s.apdu.GpoResponse;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.transaction.UiCallback;

import org.jetbrains.annotations.NotNull;

public final class ErrorStep
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        GpoResponse response = (GpoResponse) context.getInput();
        GetProcessingOptionsError error = response.error;
        if (error != null) {
            TryAgainOutcomeType tryAgainOutcomeType;
            block4: {
                block3: {
                    // The labeled blocks work as an if/else: break block3 jumps to the try-again
                    // path, while break block4 skips it after fail().
                    if (error.isErrorCommandNotAllowedDisplayNotPresent() || error.isErrorCommandNotAllowedDisplayPresent()) break block3;
                    error.getStatusWord();
                    context.fail();
                    break block4;
                }
                error.getStatusWord();
                tryAgainOutcomeType = TryAgainOutcomeType.CD_CVM;
                context.endWithOutcome(tryAgainOutcomeType);
            }
        } else {
            // The trailing 7 is passed together with the default arguments 0, null and false to
            // the interface's default endWithError.
            UiCallback.DefaultImpls.endWithError(context, 0, null, false, 7);
        }
    }
}
