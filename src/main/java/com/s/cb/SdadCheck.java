/*
 * Ends the transaction when the card's Signed Dynamic Application Data TLV passes the TlvCheckStep
 * check, with an ERROR outcome, the INSERT_SWIPE_OR_TRY_ANOTHER_CARD UI message, false and code 4.
 * On abort, whose TLV may be null, the flow just proceeds to the following step.
 */
package com.s.cb;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.lorlatec.check.TlvCheckStep;
import com.lorlatec.data.CardData;
import com.lorlatec.transaction.Flow;
import com.lorlatec.transaction.FlowEnd;
import com.lorlatec.transaction.OutcomeStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SdadCheck extends TlvCheckStep<CardData> {

    @NotNull
    @Override
    public final Tlv buildTlv(@NotNull Flow<CardData> flow) {
        return flow.getData().findTlv(Billing.SIGNED_DYNAMIC_APPLICATION_DATA.As());
    }

    @Override
    public final void abort(@Nullable Tlv tlv, @NotNull Flow<CardData> flow) {
        flow.proceed();
    }

    @NotNull
    @Override
    public final String getKernelName() {
        return "SignedDynamicApplicationDataCheck";
    }

    public SdadCheck() {
        // With no range and no validator, the base check alone decides between onSuccess and
        // abort.
        super(null, null, 3);
    }

    @Override
    public final void onSuccess(@NotNull Tlv tlv, @NotNull Flow<CardData> flow) {
        FlowEnd.Companion.endTransaction(flow, OutcomeStatus.ERROR,
                UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD, false, 4);
    }
}
