/*
 * Checks the offline balance TLV in the card data that the chain supplies as input. The flow
 * continues to the next step when the value is absent or has exactly the expected length, and
 * otherwise it ends with an error.
 */
package com.s.bi;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.card.CardData;
import com.s.flow.FlowContext;
import com.s.transaction.StepChain;
import com.s.transaction.StripeCallback;
import com.s.transaction.Termination;
import com.s.transaction.UiCallback;

import org.jetbrains.annotations.NotNull;

public final class OfflineBalanceHandler implements StripeCallback {

    /**
     * The only length accepted for a present offline balance value.
     */
    private final int expectedLength = 6;


    @Override
    public final void accept(FlowContext context, Object chain) {
        StripeCallback.DefaultImpls.accept(this, context, (StepChain) chain);
    }

    @Override
    public final void handle(@NotNull StepChain chain) {

        CardData cardDataOutput = (CardData) chain.input();


        Billing tag = Billing.OFFLINE_BALANCE_FOR_D_PAS;
        Tlv offlineBalanceTlv = cardDataOutput.findTlv(tag.As());
        // Null content counts as absent, and an absent value is allowed through.
        boolean isNotPresent = offlineBalanceTlv.getContent() == null;
        boolean lengthCorrect = offlineBalanceTlv.getLength() == expectedLength;
        tag.As();
        offlineBalanceTlv.getLength();

        // A present value with an unexpected length ends the flow
        if (isNotPresent || lengthCorrect) {
            chain.proceed();
        } else {
            // Ends the chain with Termination.ERROR instead of proceeding.
            UiCallback.Companion.finish(chain, Termination.ERROR, null, false, 6);
        }

    }
}
