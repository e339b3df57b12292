/*
 * Reverses the usual check outcome. An Application Cryptogram TLV in CardData that passes the
 * TlvCheckStep check ends the transaction with an ERROR outcome, no UI message, false and code 6.
 * An abort, whose TLV may be null, just lets the flow proceed to the next step.
 */
package com.s.cb;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.lorlatec.check.TlvCheckStep;
import com.lorlatec.data.CardData;
import com.lorlatec.transaction.Flow;
import com.lorlatec.transaction.FlowEnd;
import com.lorlatec.transaction.OutcomeStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CryptogramPresenceCheck extends TlvCheckStep<CardData> {

    @NotNull
    @Override
    public final Tlv buildTlv(@NotNull Flow<CardData> flow) {
        return flow.getData().findTlv(Billing.APPLICATION_CRYPTOGRAM.As());
    }

    @Override
    public final void abort(@Nullable Tlv tlv, @NotNull Flow<CardData> flow) {
        flow.proceed();
    }

    @NotNull
    @Override
    public final String getKernelName() {
        return "IsApplicationCryptogramPresentStep";
    }

    public CryptogramPresenceCheck() {
        // With no range and no validator, the base check alone decides between onSuccess and
        // abort.
        super(null, null, 3);
    }

    @Override
    public final void onSuccess(@NotNull Tlv tlv, @NotNull Flow<CardData> flow) {
        FlowEnd.Companion.endTransaction(flow, OutcomeStatus.ERROR, null, false, 6);
    }
}
