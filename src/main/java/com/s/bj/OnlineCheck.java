/*
 * Pipeline step that stops processing when the TlvData input has no FCI template, and otherwise
 * passes control to the next step.
 */
package com.s.bj;

import com.s.transaction.input.TlvData;
import com.s.runner.StepRunner;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class OnlineCheck
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext tlvData) {
        TlvData data = (TlvData) tlvData.getInput();
        // A missing template calls fail() instead of next(), and exactly one of the two is called.
        if (data.fciTemplate == null) {
            tlvData.fail();
        } else tlvData.next();
    }
}
