/*
 * Checks the card's Application File Locator TLV from the flow's CardData with an
 * AflLengthValidator through the TlvCheckStep base. Whenever the check aborts, it marks the card
 * data status as failed before handing the abort to the base class.
 */
package com.lorlatec.afl;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.lorlatec.check.TlvCheckStep;
import com.lorlatec.data.CardData;
import com.lorlatec.transaction.Flow;
import com.lorlatec.validation.AflLengthValidator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AflLengthCheck extends TlvCheckStep<CardData> {
    @NotNull
    @Override
    public final Tlv buildTlv(@NotNull Flow<CardData> flow) {
        return flow.getData().findTlv(Billing.APPLICATION_FILE_LOCATOR_AFL.As());
    }

    @Override
    public final void abort(@Nullable Tlv tlv, @NotNull Flow<CardData> flow) {
        // The status is set before super.abort so the failure is recorded whatever the base abort
        // does next.
        flow.getData().status.setFailed();
        super.abort(tlv, flow);
    }

    @NotNull
    @Override
    public final String getKernelName() {
        return "ApplicationFileLocatorLengthCheck";
    }

    public AflLengthCheck() {
        super(null, new AflLengthValidator(), 1);
    }
}
