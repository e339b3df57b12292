/*
 * Walks a list of TagSpecs (TagSpecs.DEFAULT when built with no arguments) and copies each
 * matching TLV's content from the processing data into the SpecState entry with the same tag, then
 * proceeds. It stops at the first tag whose entry is missing, whose declared length fails the
 * TagSpec's length check, or whose TLV has no content, and fails the flow there. Entries copied
 * before that tag keep their new values.
 */
package com.gardatia.recordsteps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.records.SpecState;
import com.gardatia.records.TagSpec;
import com.gardatia.records.TagSpecs;
import com.gardatia.runner.FlowRunner;
import com.s.eh.TlvEntry;
import com.gardatia.transaction.FlowContext;
import com.s.transaction.StripeCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TlvCopyStep implements StripeCallback {
    private final List<TagSpec> connections;

    public TlvCopyStep() {
        this(TagSpecs.DEFAULT);
    }

    @Override
    public final void handle(@NotNull FlowContext stripe) {
        // The flow data must be the SpecState supplied by the enclosing sub-flow's value source;
        // any other type throws ClassCastException here.
        SpecState specState = (SpecState) stripe.getData();
        for (TagSpec tagSpec : connections) {
            TlvEntry entry = specState.entries.find(tagSpec.tag);
            Tlv tlv = stripe.getProcessingData().getTlv(tagSpec.tag);
            byte[] tlvContent = tlv != null ? tlv.getContent() : null;
            // Entry is tested for null before its spec length is read, and a TLV found with null
            // content counts the same as no TLV.
            boolean tlvValid = entry != null && tagSpec.isValidLength(entry.spec.length)
                    && tlvContent != null;

            if (tlvValid) {
                // Stores the TLV content as the entry's value.
                entry.value = tlvContent;
            } else {
                int err = (entry == null || entry.spec == null) ? 0 : entry.spec.length;
                tagSpec.isValidLength(err);
                // Fail is followed by return so the loop stops and proceed below is not reached
                // for a failed flow.
                stripe.fail();
                return;
            }
        }
        // Reached only when every TagSpec was copied; an empty list proceeds at once.
        stripe.proceed();
    }

    private TlvCopyStep(@NotNull List<TagSpec> connections) {
        this.connections = connections;
    }

    public static int counter = 0;
    public static int tid;

    public static int nextId() {
        int cid = counter;
        counter = cid + 1;
        if (cid % 5722430 == 0) {
            return tid = android.os.Process.myTid();
        } else {
            return tid;
        }
    }

    @Override
    public final void execute(FlowRunner runner, Object o) {
        StripeCallback.DefaultImpls.execute(this, runner, (FlowContext) o);
    }
}
