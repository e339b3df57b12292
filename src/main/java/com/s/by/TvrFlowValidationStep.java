/*
 * Checks the TLV for a caller-chosen tag in the flow's CardData against an optional byte range,
 * with no separate validator, through TlvCheckStep. A passing check completes the flow. An abort,
 * whose TLV may be null, proceeds instead of failing here, and TvrFlowValidationStarter places
 * TvrFlowErrorStep next so that path ends in an error.
 */
package com.s.by;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.lorlatec.check.TlvCheckStep;
import com.lorlatec.data.CardData;
import com.lorlatec.transaction.Flow;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TvrFlowValidationStep extends TlvCheckStep<CardData> {

    private final com.talrolio.mpos.sdk.core.emv.tlv.Billing tag;

    public TvrFlowValidationStep(@NotNull com.talrolio.mpos.sdk.core.emv.tlv.Billing tag, @Nullable IntRange bytes) {
        super(bytes, null, 2);
        this.tag = tag;
    }

    @NotNull
    @Override
    public final Tlv buildTlv(@NotNull Flow<CardData> flow) {
        return flow.getData().findTlv(tag.As());
    }

    @Override
    public final void abort(@Nullable Tlv tlv, @NotNull Flow<CardData> flow) {
        flow.proceed();
    }

    @Override
    public final void onSuccess(@NotNull Tlv tlv, @NotNull Flow<CardData> flow) {
        flow.complete();
    }

    @NotNull
    @Override
    public final String getKernelName() {
        return "TVRFlowValidationTagStep";
    }
}
