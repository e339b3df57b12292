/*
 * Chooses the verification route from the card's primary eighth flag and the CVM data. If the flag
 * is set and online PIN is supported, it marks the logger's third flag, stores an ONLINE_PIN
 * outcome and proceeds. If the flag is set without online PIN support, it branches into
 * OnlinePinSignatureStep then CdCvmStep. With the flag clear, it branches into SignatureStep then
 * CdCvmStep.
 */
package com.s.cvmselection;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.bytes.Buffer2;
import com.s.cdcvm.CdCvmStep;
import com.s.cvmdata.CvmState;
import com.s.cvmrules.CvmRuleState;
import com.s.cvmrules.CvmRuleStateSource;
import com.s.runtime.RuntimeContext;
import com.s.signature.OnlinePinSignatureStep;
import com.s.signature.SignatureStep;
import com.s.transaction.StepCallback;
import com.s.transaction.StepChain;
import com.s.transaction.StepChainBuilder;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class PinStep implements StepCallback {
    /**
     * Supplies the CvmRuleState that the branched steps cast their state to; the only public
     * constructor passes a CvmRuleStateSource.
     */
    private final ValueSource<CvmRuleState> routing;

    private PinStep(@NotNull ValueSource<CvmRuleState> routing) {
        this.routing = routing;
    }

    public PinStep() {
        this(new CvmRuleStateSource());
    }

    @Override
    public final void execute(RuntimeContext context, Object value) {
        StepCallback.DefaultImpls.execute(this, context, (StepChain) value);
    }

    @Override
    public final void handle(@NotNull StepChain value) {
        StepChainBuilder builder;
        StepChainBuilder steps;
        if (((CvmState) value.state()).cardState.hasEighthFlagPrimary()) {
            if (((CvmState) value.state()).cvm.isOnlinePinSupported()) {
                ((CvmState) value.state()).logger.flags.set(Buffer2.Bit.THIRD, true);
                // The outcome goes into Terminal_2, where OutcomeStateSource later reads its UI
                // requests; apart from the method, only 0L and 4091 are non-null arguments.
                value.processingData().Terminal_2 = new OutcomeParameters(null, null,
                        CardholderVerificationMethod.ONLINE_PIN, null, null, null, null, null, null, null, 0L, null,
                        4091, null);
                value.proceed();
                return;
            }

            builder = new StepChainBuilder<>();
            // Order matters here: OnlinePinSignatureStep either completes with a signature outcome
            // or proceeds, and only in the second case does control reach CdCvmStep.
            steps = builder.add(new OnlinePinSignatureStep()).add(new CdCvmStep());
            value.branch(this.routing, steps);
            return;
        }

        builder = new StepChainBuilder<>();
        steps = builder.add(new SignatureStep()).add(new CdCvmStep());
        value.branch(this.routing, steps);
    }
}
