/*
 * Stores a SIGNATURE outcome with an APPROVED_PLEASE_SIGN request and completes, but only when the
 * CvmRuleState has both signatureRequired and signature set. Otherwise it proceeds and leaves
 * Terminal_2 as it was. PinStep puts it ahead of CdCvmStep when the card's primary eighth flag is
 * clear.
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

public final class SignatureStep implements StepCallback {
    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        CvmRuleState state = (CvmRuleState) value.state();
        boolean signatureRequired = state.signatureRequired;
        // Example: signatureRequired true with signature false proceeds, and CdCvmStep then
        // chooses between the CD-CVM result and the no-CVM step.
        if (state.signatureRequired && state.signature) {
            value.processingData().Terminal_2 = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE,
                    new UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN, null, null, null, null, null, null,
                            126, null),
                    null, null, null, null, null, null, 0L, null, 4083, null);
            value.complete();
        }
        else {
            value.proceed();
        }
    }
}
