/*
 * Walks every optional tag, looks up its TLV in the processing data, and copies the content into
 * the matching entry when the TLV passes a length-range check; the step then completes.
 */
package com.s.ci;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.cyvilia.filter.LengthRangeFilter;
import com.cyvilia.filter.TlvValidator;
import com.s.cn.OptionalTag;
import com.s.cn.OptionalTags;
import com.s.transaction.Step;
import com.s.transaction.StepContext;
import com.s.eh.TlvEntry;
import com.s.r.Callback;

import org.jetbrains.annotations.NotNull;

public final class ReadTlvStep implements Step {
    @Override
    public final void handle(Callback callback, Object obj) {
        Step.DefaultImpls.handle(this, callback, (StepContext) obj);
    }

    @Override // com.s.transaction.Step
    public final void execute(@NotNull StepContext context) {
        for (OptionalTag optionalTag : OptionalTags.entries) {
            Tlv tlv = context.processingData().Build(optionalTag.tag);
            if (tlv == null) {
                // An absent tag becomes an empty Tlv, so the validator still runs on it; whether
                // it passes depends on that tag's length range.
                tlv = new Tlv(optionalTag.tag, null, 0, 0, 14, null);
            }
            if (new TlvValidator(new LengthRangeFilter(optionalTag.lengthRange), "OptionalCheckStep").isValid(tlv)) {
                TlvEntry entry = context.processingData().Dashboard().As(optionalTag.tag);
                // Tags with no matching entry are skipped without error.
                if (entry != null) {
                    entry.value = tlv.getContent();
                }
            }
        }
        context.complete();
    }
}
