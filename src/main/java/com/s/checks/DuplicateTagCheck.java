/*
 * Rejects the transaction when any TLV tag repeats across the GPO TLVs in ProcessingData and the
 * transaction's own TLV list; otherwise the flow proceeds. Each call collects the tags, counts the
 * distinct ones and compares the two counts.
 */
package com.s.checks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.model.ProcessingData;
import com.s.runner.StepRunner;
import com.s.transaction.FailureReason;
import com.s.transaction.StripeCallback;
import com.s.transaction.TransactionContext;
import com.s.transaction.UiCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DuplicateTagCheck implements StripeCallback {
    @Override // com.s.transaction.StripeCallback
    public final void process(@NotNull TransactionContext context) {
        // GPO TLVs come first, then the transaction TLVs, so a tag present in both lists counts as
        // a repeat.
        Iterable allTlvs = CollectionsKt.plus((Collection) ((ProcessingData) context.getData()).gpoTlvs, (Iterable) context.getTransactionData().getTlvs());
        ArrayList tags = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTlvs, 10));
        Iterator iterator = allTlvs.iterator();
        while (iterator.hasNext()) {
            tags.add(((Tlv) iterator.next()).getTag());
        }
        ArrayList duplicates = new ArrayList();
        Set uniqueTags = new LinkedHashSet();
        for (Object tag : tags) {
            // add returns false for a tag already seen. For example, tags A, B, A give three tags
            // but only two unique ones, so the check fails.
            if (!uniqueTags.add(tag)) {
                duplicates.add(tag);
            }
        }
        // Continue only when every tag occurs once.
        if (tags.size() == uniqueTags.size()) {
            context.proceed();
        } else {
            // Any repeat ends the transaction with CARD_DATA_ERROR instead of proceeding.
            UiCallback.Companion.fail(context, FailureReason.CARD_DATA_ERROR, null, false, 6);
        }
    }

    @Override // com.s.transaction.StripeCallback
    public final void handle(StepRunner runner, Object result) {
        StripeCallback.DefaultImpls.handle(this, runner, (TransactionContext) result);
    }
}
