/*
 * Looks up the payment account reference TLV in the card data that the step chain supplies as
 * input, then hands control to the next step. No branch can end the flow here, so it always
 * continues whatever the TLV holds.
 */
package com.s.bi;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.card.CardData;
import com.s.flow.FlowContext;
import com.s.transaction.StepChain;
import com.s.transaction.StripeCallback;

import org.jetbrains.annotations.NotNull;

public final class AccountReferenceHandler implements StripeCallback {

    private final int expectedLength = 29;


    /**
     * Forwards to the interface's default implementation after casting the chain, so a
     * non-StepChain argument throws ClassCastException before handle runs.
     */
    @Override
    public final void accept(FlowContext context, Object chain) {
        StripeCallback.DefaultImpls.accept(this, context, (StepChain) chain);
    }

    @Override
    public final void handle(@NotNull StepChain chain) {

        // The chain's input must be CardData, or this cast throws.
        CardData cardDataOutput = (CardData) chain.input();

        Billing tag = Billing.PAYMENT_ACCOUNT_REFERENCE;
        Tlv accountReferenceTlv = cardDataOutput.findTlv(tag.As());
        accountReferenceTlv.getContent();
        accountReferenceTlv.getLength();
        tag.As();
        accountReferenceTlv.getLength();

        // Runs on every path.
        chain.proceed();

    }
}
