/*
 * Runs before the UI steps in OutcomeStep's branch. For an outcome that is not approved, it nulls
 * two fields of the Billing model and empties its Build collection. It proceeds in every case, so
 * it never stops the chain.
 */
package com.s.outcomesteps;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing;
import com.s.outcome.OutcomeState;
import com.s.runtime.RuntimeContext;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;

import org.jetbrains.annotations.NotNull;

public final class ResetEntryPointStep implements StepCallback {
    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        OutcomeState state = (OutcomeState) value.state();
        // Entry point data is dropped when the outcome was not approved.
        if (!state.approved) {
            Billing entryPointModel = state.entryPointModel;
            // A null model is skipped, and an outcome without entry point data still proceeds. The
            // model is changed in place, so any other holder of this Billing object sees the
            // cleared fields.
            if (entryPointModel != null) {
                entryPointModel.Connect = null;
                entryPointModel.As = null;
                entryPointModel.Build.clear();
            }
        }

        value.proceed();
    }
}
