/*
 * Writes the processing data's unpredictable number into the SpecState entry for the EMV
 * unpredictable-number tag. It proceeds only when that entry exists and its spec length equals
 * slot; otherwise it fails the flow and leaves the entry unchanged.
 */
package com.gardatia.recordsteps;

import com.gardatia.records.SpecState;
import com.gardatia.runner.FlowRunner;
import com.s.eh.TlvEntry;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;

import org.jetbrains.annotations.NotNull;

public final class UnpredictableNumberStep implements StripeCallback {
    /**
     * Required declared length of the entry, compared with entry.spec.length.
     */
    private final int slot = 4;
    private final String tag = com.talrolio.mpos.sdk.core.emv.tlv.EmvTag.UNPREDICTABLE_NUMBER.getTag();

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        SpecState specState = (SpecState) stripe.getData();

        TlvEntry entry = specState.entries.find(tag);
        // Example: an entry with length 4 receives the value and the flow proceeds; a missing
        // entry or one with length 8 fails the flow.
        if (entry != null && entry.spec.length == slot) {
            entry.value = stripe.getProcessingData().unpredictableNumber;
            stripe.proceed();
        } else {
            stripe.fail();
        }
    }
}
