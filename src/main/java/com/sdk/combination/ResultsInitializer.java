/*
 * Rebuilds the results list so that each configured combination is paired with a new result, then
 * moves the flow on. The later combination steps iterate this list.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.CombinationResult;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.core.StepHost;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import java.util.List;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class ResultsInitializer implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        ProcessingData processingData = (ProcessingData) flow.getEntity();
        // Clearing first means a rerun keeps no pairs from an earlier pass. The list ends with
        // exactly one pair per configuration, in configuration order, and a duplicated
        // configuration gets two pairs.
        processingData.results.clear();
        // Pairs every configured combination with a fresh result
        for (CombinationConfiguration configuration : (List<CombinationConfiguration>) processingData.configurations) {
            processingData.results.add(TuplesKt.to(configuration,
                    new CombinationResult(null, false, 63)));
        }
        flow.next();
    }
}
