/*
 * Sets the chain result to the UI request to show, then proceeds. This is the held request when
 * the outcome is approved and one exists, and otherwise a new PRESENT_CARD request with
 * READY_TO_READ status.
 */
package com.s.outcomesteps;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.outcome.OutcomeState;
import com.s.runtime.RuntimeContext;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;

import org.jetbrains.annotations.NotNull;

public final class UiRequestStep implements StepCallback {
    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        OutcomeState state = (OutcomeState) value.state();
        // Example: approved with a null holdRequest, or not approved with any holdRequest, both
        // give the new PRESENT_CARD request.
        UiRequest request = state.approved && state.holdRequest != null ? state.holdRequest
                : new UiRequest(UiRequest.MessageIdentifier.PRESENT_CARD, UiRequest.Status.READY_TO_READ, null, null,
                null, null, null, 124, null);
        value.setResult(request);
        value.proceed();
    }
}
