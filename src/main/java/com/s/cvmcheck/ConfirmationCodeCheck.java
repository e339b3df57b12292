/*
 * Accepts a confirmation code that was performed and did not fail. On acceptance it records
 * CONFIRMATION_CODE_VERIFIED as the outcome verification method and completes the chain. Otherwise
 * it passes control on to the next check.
 */
package com.s.cvmcheck;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.cdcvm.CdCvmMobileOnlyData;
import com.s.flow.FlowContext;
import com.s.transaction.StepChain;
import com.s.transaction.StripeCallback;

import org.jetbrains.annotations.NotNull;

public final class ConfirmationCodeCheck implements StripeCallback {

    @Override
    public final void accept(FlowContext context, Object chain) {
        StripeCallback.DefaultImpls.accept(this, context, (StepChain) chain);
    }

    @Override
    public final void handle(@NotNull StepChain chain) {
        // The chain input must be CdCvmMobileOnlyData.
        CdCvmMobileOnlyData valueObject = (CdCvmMobileOnlyData) chain.input();
        boolean isCcvPerformed = valueObject.ccvPerformed;
        boolean isCcvPerformedAndFailed = valueObject.ccvPerformedAndFailed;
        // Example: performed true and failed true goes to proceed, so the signature fallback check
        // gets its turn.
        if (isCcvPerformed && !isCcvPerformedAndFailed) {
            chain.session().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, null, null, null, null, null, null, null, 0L, null, 4091, null);
            // Completing here stops any later checks in the branch from running.
            chain.complete();
        } else {
            chain.proceed();
        }
    }
}
