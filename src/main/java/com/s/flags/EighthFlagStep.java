/*
 * Pipeline step that marks the terminal data's eighth setting and copies the GpoRequest options'
 * enabled value into the terminal's EIGHTH bit flag, then passes control on.
 */
package com.s.flags;

import com.s.bits.BitFlags;
import com.s.gpo.GpoRequest;
import com.s.runner.StepRunner;
import com.s.terminal.TerminalData;
import com.s.transaction.Step;
import com.s.transaction.StepContext;

import org.jetbrains.annotations.NotNull;

public final class EighthFlagStep
implements Step {
    // Delegates to the interface's default implementation.
    @Override
    public final void accept(StepRunner runner, Object value) {
        Step.DefaultImpls.accept(this, runner, (StepContext) value);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        TerminalData terminal = context.getProcessingData().Terminal();
        // setEighth(true) is applied whatever the option says, while the EIGHTH bit follows
        // enabled and is cleared when it is false.
        terminal.setEighth(true);
        boolean enabled = ((GpoRequest) context.getInput()).options.enabled;
        terminal.flags.set(BitFlags.Bit.EIGHTH, enabled);
        context.next();
    }
}
