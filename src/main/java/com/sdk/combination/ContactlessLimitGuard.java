/*
 * Marks a combination not allowed when the authorized amount has reached that combination's reader
 * contactless transaction limit, then moves the flow on. It only sets the flag and never clears
 * one set earlier. The results list must already be filled, because a null list throws when the
 * loop starts.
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

public final class ContactlessLimitGuard implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        flow.getTransactionData();
        ProcessingData processingData = (ProcessingData) flow.getEntity();
        for (Pair pair : (ArrayList<Pair>) processingData.results) {
            CombinationConfiguration kernelConfig = (CombinationConfiguration) pair.getFirst();
            CombinationResult kernelResult = (CombinationResult) pair.getSecond();
            Amount readerContactlessTransactionLimit = kernelConfig.getReaderContactlessTransactionLimit();
            // A combination whose contactless transaction limit is reached by the amount is not allowed
            if (readerContactlessTransactionLimit != null
                    && readerContactlessTransactionLimit.asLong().compareTo(processingData.transactionData.getAmountAuthorized().asLong()) <= 0) {
                // The comparison is inclusive: with a limit of 5000, an amount of 5000 gives
                // compareTo 0 and sets the flag, while 4999 gives 1 and leaves it. A null limit
                // never disallows.
                kernelResult.notAllowed = true;
            }
        }
        flow.next();
    }
}
