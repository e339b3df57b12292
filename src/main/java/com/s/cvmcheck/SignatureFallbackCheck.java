/*
 * Accepts a signature fallback when the fallback is allowed and signature is supported. On
 * acceptance it records SIGNATURE as the outcome verification method and completes the chain.
 * Otherwise it passes control to the no-CVM fallback check that follows it in the CDCVM branch.
 */
package com.s.cvmcheck;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.cdcvm.CdCvmMobileOnlyData;
import com.s.flow.FlowContext;
import com.s.transaction.StepChain;
import com.s.transaction.StripeCallback;

import org.jetbrains.annotations.NotNull;

public final class SignatureFallbackCheck implements StripeCallback {

    @Override
    public final void accept(FlowContext context, Object chain) {
        StripeCallback.DefaultImpls.accept(this, context, (StepChain) chain);
    }

    @Override
    public final void handle(@NotNull StepChain chain) {
        // The chain input must be CdCvmMobileOnlyData.
        CdCvmMobileOnlyData valueObject = (CdCvmMobileOnlyData) chain.input();
        boolean isCvmFallbackToSignatureAllowed = valueObject.cvmFallbackToSignatureAllowed;
        boolean isSignatureSupported = valueObject.signatureSupported;
        // Both flags are needed; an allowed fallback without signature support proceeds.
        if (isCvmFallbackToSignatureAllowed && isSignatureSupported) {
            chain.session().outcomeParameters = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE, null, null, null, null, null, null, null, 0L, null, 4091, null);
            chain.complete();
        } else {
            chain.proceed();
        }
    }
}
