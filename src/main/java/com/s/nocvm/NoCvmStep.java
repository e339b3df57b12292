/*
 * Ends CVM selection with a NO_CVM outcome when the rule state says no CVM is both required and
 * supported, and fails the chain otherwise. CdCvmStep branches here whenever its PIN-bypass and
 * CD-CVM flags are not both set.
 */
package com.s.nocvm;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.cvmrules.CvmRuleState;
import com.s.runtime.RuntimeContext;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;

import org.jetbrains.annotations.NotNull;

public final class NoCvmStep implements StepCallback {
    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        CvmRuleState state = (CvmRuleState) value.state();
        boolean noCvmRequired = state.noCvmRequired;
        // Both flags must be true. For example, required true with supported false goes to fail
        // and leaves Terminal_2 unchanged.
        if (state.noCvmRequired && state.noCvmSupported) {
            value.processingData().Terminal_2 = new OutcomeParameters(null, null, CardholderVerificationMethod.NO_CVM,
                    null, null, null, null, null, null, null, 0L, null, 4091, null);
            value.complete();
        }
        else {
            value.fail();
        }
    }
}
