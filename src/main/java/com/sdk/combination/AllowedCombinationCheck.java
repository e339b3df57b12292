/*
 * Decides whether the flow continues after the combination checks: it moves on if any result in
 * the processing data's list is still allowed, and finishes the flow otherwise.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.transaction.processing.CombinationResult;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.core.StepHost;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class AllowedCombinationCheck implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        ArrayList list = ((ProcessingData) flow.getEntity()).results;
        // Goes on as soon as one combination is still allowed, otherwise the flow finishes
        if (list != null && !list.isEmpty()) {
            for (Pair pair : (ArrayList<Pair>) list) {
                if (!((CombinationResult) pair.getSecond()).notAllowed) {
                    flow.getEntity();
                    flow.next();
                    // Returning right after next() keeps finish() from also being called on the
                    // same flow.
                    return;
                }
            }
        }
        flow.finish();
    }
}
