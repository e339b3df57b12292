/*
 * Gates the CVM stage. It forwards the chain when the CVM data says a CVM is required, or when the
 * card's primary byte has its seventh or eighth flag set, and completes the chain in every other
 * case. Forwarding prepares the state's next step before proceeding.
 */
package com.s.cvmcheck;

import com.s.cvmdata.CardCvmFlags;
import com.s.cvmdata.CvmState;
import com.s.runtime.RuntimeContext;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;

import org.jetbrains.annotations.NotNull;

public final class CvmRequiredStep implements StepCallback {
    /**
     * Both continuing paths come through here, so the state's next step always gets prepare before
     * proceed moves the chain on to it.
     */
    private static void forward(StepChain<CvmState> value) {
        value.state().nextStep.prepare();
        value.proceed();
    }

    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        if (((CvmState) value.state()).cvm.isCvmRequired()) {
            forward(value);
        }
        else {
            CardCvmFlags cardState = ((CvmState) value.state()).cardState;
            cardState.hasEighthFlagPrimary();
            cardState.hasSeventhFlagPrimary();
            // Example: CVM not required and a primary byte with neither the seventh nor the eighth
            // bit set ends the chain here; either bit set falls through to forward.
            if (!cardState.hasEighthFlagPrimary() && !cardState.hasSeventhFlagPrimary()) {
                value.complete();
                return;
            }

            forward(value);
        }
    }
}
