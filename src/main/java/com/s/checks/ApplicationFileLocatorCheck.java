/*
 * Splits the application file locator content into fixed-size entries, turns each entry into a
 * ReadRecordParameter and stores the list on the transaction's ProcessingData before the TagCheck
 * base handling runs. The entry length, shift, masks and offsets all come from the
 * ApplicationFileLocatorList held in that data. buildTlv supplies the tag value to check, and
 * abort ends the card read with a remove-card prompt. A separate static counter caches the runtime
 * heap limit.
 */
package com.s.checks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.model.ProcessingData;
import com.s.model.ReadRecordParameter;
import com.s.transaction.TransactionContext;
import com.s.util.ByteUtils;
import com.s.validation.TagCheck;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationFileLocatorCheck extends TagCheck<ProcessingData> {
    /**
     * Last heap limit read by getMaxMemory; it is 0 until the first call and is shared by all
     * instances.
     */
    public static int cachedMaxMemory;
    public static int counter;

    // Refreshes the cached maximum heap size once every 6183267 calls.
    public static int getMaxMemory() {
        int count = counter;
        counter = count + 1;
        // The count from before the increment is tested, so the very first call (count 0) reads
        // the runtime. Later calls return the cache until the count is again a multiple of
        // 6183267.
        if (count % 6183267 == 0) {
            long maxMemory = Runtime.getRuntime().maxMemory();
            cachedMaxMemory = (int) maxMemory;
            return (int) maxMemory;
        }
        return cachedMaxMemory;
    }

    @Override
    @NotNull
    public final String getKernelName() {
        return "ApplicationFileLocatorCheck";
    }

    @Override
    public final void handleTag(@NotNull Tlv tlv, @NotNull TransactionContext<ProcessingData> context) {
        List list;
        ProcessingData data = context.getData();
        byte[] content = tlv.getContent();
        ApplicationFileLocatorList applicationFileLocatorList = data.locatorList;
        // Null content yields an empty list, so readRecords is replaced on every call rather than
        // kept from an earlier one.
        if (content != null) {
            // locatorList.step must be positive: it is the divisor here, and Kotlin's step rejects
            // zero or negative values.
            ArrayList parameters = new ArrayList(content.length / applicationFileLocatorList.step);
            // Each AFL entry of the configured length yields one set of read-record parameters.
            IntProgression progression = RangesKt.step(ArraysKt.getIndices(content), applicationFileLocatorList.step);
            int first = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            // Guards against empty content: indices 0..-1 give a progression whose first exceeds
            // its last, so no entry is built. With 8 bytes and a step of 4, first is 0 and last is
            // 4, which gives two entries.
            if (step >= 0 ? first <= last : first >= last) {
                while (true) {
                    // Keeps the upper bits of the entry's first byte; for example, with a shift of
                    // 3, a byte of 0x10 yields 2.
                    int shortFileIndicator = ByteUtils.toUnsigned(content[first]) >> applicationFileLocatorList.shift;
                    // & binds tighter than |, so the byte is masked first and flagBit is then
                    // forced on.
                    int referenceControlParameter = ByteUtils.toUnsigned(content[first])
                            & applicationFileLocatorList.referenceControlMask | applicationFileLocatorList.flagBit;
                    int startRecord = ByteUtils.toUnsigned(content[applicationFileLocatorList.offset1 + first]);
                    int endRecord = ByteUtils.toUnsigned(content[applicationFileLocatorList.offset2 + first]);
                    int odaRecordsCount = ByteUtils.toUnsigned(content[applicationFileLocatorList.offset3 + first]);
                    parameters.add(new ReadRecordParameter(referenceControlParameter, startRecord, endRecord, shortFileIndicator, odaRecordsCount));
                    // Checking for equality before adding the step stops exactly at the last entry
                    // without stepping past it.
                    if (first == last) {
                        break;
                    }
                    first += step;
                }
            }
            list = parameters;
        } else {
            list = CollectionsKt.emptyList();
        }
        data.readRecords = list;
        super.handleTag(tlv, context);
    }

    @Override
    @NotNull
    public final Tlv buildTlv(@NotNull TransactionContext<ProcessingData> context) {
        Tlv tlv = context.getData().aflTlv;
        // Prefers the TLV already held in ProcessingData; a new one is built from the application
        // file locator tag only when that field is null.
        return tlv == null ? new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_FILE_LOCATOR_AFL.As(), null, 0, 0, 14, null) : tlv;
    }

    @Override
    public final void abort(@Nullable Tlv tlv, @NotNull TransactionContext<ProcessingData> context) {
        // The card read is completed and the card-removal prompt is sent before the step itself is
        // completed.
        context.completeCardRead();
        context.getUiHandler().sendRequest(context, new UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, UiRequest.Status.CARD_READ_SUCCESSFULLY, null, null, null, null, null, 124, null));
        context.completeStep();
    }

    public ApplicationFileLocatorCheck() {
        super(null, null, 3);
    }
}
