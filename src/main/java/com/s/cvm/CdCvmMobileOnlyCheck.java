/*
 * Runs the cardholder verification checks for the mobile CDCVM case as a nested step chain. Each
 * call to handle builds a fresh chain of three checks and branches into it with the value source,
 * whose type matches what each check casts its input to. The first check that accepts records the
 * verification method and completes the chain. The last check ends the flow with an error if
 * nothing accepted.
 */
package com.s.cvm;

import com.s.cdcvm.CdCvmMobileOnlyData;
import com.s.cdcvm.CdCvmMobileOnlyDataSource;
import com.s.cvmcheck.ConfirmationCodeCheck;
import com.s.cvmcheck.NoCvmFallbackCheck;
import com.s.cvmcheck.SignatureFallbackCheck;
import com.s.flow.FlowContext;
import com.s.transaction.StepChain;
import com.s.transaction.StripeBuilder;
import com.s.transaction.StripeCallback;
import com.s.transaction.ValueSource;

import org.jetbrains.annotations.NotNull;

public final class CdCvmMobileOnlyCheck implements StripeCallback {

    /**
     * Supplies the CdCvmMobileOnlyData that the branched checks read.
     */
    private final ValueSource<CdCvmMobileOnlyData> valueSource;

    /**
     * Private, so other classes always get the default source through the public constructor.
     */
    private CdCvmMobileOnlyCheck(@NotNull ValueSource<CdCvmMobileOnlyData> valueSource) {
        this.valueSource = valueSource;
    }

    public CdCvmMobileOnlyCheck() {
        this(new CdCvmMobileOnlyDataSource());
    }

    @Override
    public final void accept(FlowContext context, Object chain) {
        StripeCallback.DefaultImpls.accept(this, context, (StepChain) chain);
    }

    @Override
    public final void handle(@NotNull StepChain chain) {

        // Runs the CVM checks in order against the CDCVM data
        StripeBuilder builder = new StripeBuilder<>()
                .add(new ConfirmationCodeCheck())
                .add(new SignatureFallbackCheck())
                .add(new NoCvmFallbackCheck());
        // Order matters: confirmation code, then signature fallback, then no-CVM fallback. Each of
        // the first two checks only proceeds when it does not accept.
        chain.branch(this.valueSource, builder);

    }
}
