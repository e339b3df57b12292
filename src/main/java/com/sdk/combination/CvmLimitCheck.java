/*
 * Flags each combination as needing a CVM when the authorized amount is at or above its reader CVM
 * required limit, then moves the flow on. The flag is only ever set here, never cleared.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.CombinationResult;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.amount.Amount;
import com.sdk.core.StepHost;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CvmLimitCheck implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        ProcessingData processingData = (ProcessingData) flow.getEntity();
        flow.getTransactionData();
        for (Pair pair : (ArrayList<Pair>) processingData.results) {
            CombinationResult kernelResult = (CombinationResult) pair.getSecond();
            Amount cvmRequiredLimit = ((CombinationConfiguration) pair.getFirst())
                    .getReaderCvmRequiredLimit();
            // A CVM is required once the amount reaches the CVM required limit
            if (cvmRequiredLimit != null
                    && cvmRequiredLimit.asLong().compareTo(processingData.transactionData.getAmountAuthorized().asLong()) <= 0) {
                // As with the contactless limit, the check is inclusive: a limit of 3000 and an
                // amount of 3000 set cvmRequired, and 2999 does not. A combination with no limit
                // keeps its current value.
                kernelResult.cvmRequired = true;
            }
        }
        flow.next();
    }
}
