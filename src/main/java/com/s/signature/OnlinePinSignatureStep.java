/*
 * Checks the CvmRuleState for both online PIN and signature. When both are set, it stores a
 * SIGNATURE outcome with an APPROVED_PLEASE_SIGN request in Terminal_2 and completes. Otherwise it
 * proceeds with the outcome untouched, which in PinStep's chain leads on to CdCvmStep.
 */
package com.s.signature;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.cvmrules.CvmRuleState;
import com.s.runtime.RuntimeContext;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;

import org.jetbrains.annotations.NotNull;

public final class OnlinePinSignatureStep implements StepCallback {
    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        CvmRuleState state = (CvmRuleState) value.state();
        boolean onlinePin = state.onlinePin;
        // Both flags are needed. For example, onlinePin true with signature false proceeds,
        // leaving the choice to CdCvmStep.
        if (state.onlinePin && state.signature) {
            value.processingData().Terminal_2 = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE,
                    new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null,
                            126, null),
                    null, null, null, null, null, null, 0L, null, 4083, null);
            // Calls complete instead of proceed, so this path does not move on to the next step by
            // proceeding.
            value.complete();
        }
        else {
            value.proceed();
        }
    }
}
