/*
 * Record handler built from the Billing_3 data storage: it takes the storage's As TLV as its data
 * and sends the wrapped command through the reader channel with the storage's Build bytes, read as
 * an int, as a parameter. That same value, with bit 0x80 set, is reported as the order.
 */
package com.s.bq;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.apdu.GpoResponse;
import com.s.record.RecordInput;
import com.s.transaction.StepContext;
import com.s.util.Bytes;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class RecordBuilder
extends RecordHandler {
    private final StepContext<RecordInput> context;
    private final int flagMask;
    private final int encodedValue;

    public RecordBuilder(@NotNull StepContext<RecordInput> context) {
        super(context);
        this.context = context;
        this.flagMask = 128;
        DataStorage dataStorage = context.getProcessingData().Billing_3;
        // A missing storage gives 0, so getOrder() then returns 128.
        this.encodedValue = dataStorage != null ? Bytes.toInt(dataStorage.Build) : 0;
    }

    @Override
    public final int getOrder() {
        // For an encoded value of 3 the order is 3 | 128 = 131; a value that already has bit 0x80
        // set comes back unchanged.
        return this.encodedValue | this.flagMask;
    }

    @Override
    public final void prepareData() {
        DataStorage dataStorage = this.context.getProcessingData().Billing_3;
        this.setData(dataStorage == null ? null : dataStorage.As);
    }

    @Override
    @NotNull
    public final GpoResponse createResult() {
        // Wraps the command data in a command template TLV and appends the suffix bytes.
        return reader.channel().send(this.encodedValue, ArraysKt.plus(new Tlv(Billing.COMMAND_TEMPLATE.As(), this.getCommandData(), 0, 0, 12, null).toByteArray(), this.getSuffix()));
    }
}
