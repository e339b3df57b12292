/*
 * Decides the final fallback to no cardholder verification. It accepts only when the no-CVM
 * fallback is allowed, no CVM is required and a CVM is not required. As the last check in the
 * CDCVM branch, any rejection here ends the flow with an error instead of proceeding.
 */
package com.s.cvmcheck;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.buffer.Buffer2;
import com.s.cdcvm.CdCvmMobileOnlyData;
import com.s.flow.FlowContext;
import com.s.transaction.StepChain;
import com.s.transaction.StripeCallback;
import com.s.transaction.Termination;
import com.s.transaction.UiCallback;

import org.jetbrains.annotations.NotNull;

public final class NoCvmFallbackCheck implements StripeCallback {

    @Override
    public final void accept(FlowContext context, Object chain) {
        StripeCallback.DefaultImpls.accept(this, context, (StepChain) chain);
    }

    @Override
    public final void handle(@NotNull StepChain chain) {

        CdCvmMobileOnlyData valueObject = (CdCvmMobileOnlyData) chain.input();

        boolean isCvmFallbackToNoCvmAllowed = valueObject.cvmFallbackToNoCvmAllowed;
        boolean isNoCvmRequired = valueObject.noCvmRequired;
        boolean isCvmRequired = valueObject.cvmRequired;

        // Example: fallback allowed and noCvmRequired true, but cvmRequired also true, fails this
        // test and takes the error path.
        if (isCvmFallbackToNoCvmAllowed && isNoCvmRequired && !isCvmRequired) {
            // Success here records NO_CVM as the cardholder verification method.
            chain.session().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.NO_CVM, null, null, null, null, null, null, null, 0L, null, 4091, null);
            chain.complete();
        } else {
            // Sets the EIGHTH bit of the session indicator flags before ending, so the failure is
            // recorded alongside the error termination.
            chain.session().indicators().flags.set(Buffer2.Bit.EIGHTH, true);
            UiCallback.Companion.finish(chain, Termination.ERROR, null, false, 6);
        }
    }
}
