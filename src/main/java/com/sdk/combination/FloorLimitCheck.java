/*
 * Applies a floor limit to each combination and then moves the flow on. The contactless floor
 * limit is used when it is configured; otherwise the terminal floor limit applies, and with
 * neither limit the combination is left untouched. If the amount is strictly above the chosen
 * limit, an offline-only reader's combination is disallowed. Otherwise an online cryptogram is
 * requested and the floor limit is marked exceeded.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.CombinationResult;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.amount.Amount;
import com.sdk.core.StepHost;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FloorLimitCheck implements StripeCallback {
    // An offline-only reader cannot go online, so the combination is dropped; otherwise an online cryptogram is requested
    private static void applyFloorLimit(CombinationResult kernelResult) {
        TerminalTransactionQualifiers qualifiers = kernelResult.qualifiers;
        if (qualifiers != null && qualifiers.isReaderOfflineOnly()) {
            kernelResult.notAllowed = true;
            // A disallowed combination returns here without floorLimitExceeded being set.
            return;
        }
        // When the qualifiers are null, nothing is changed on them, but floorLimitExceeded is
        // still set so later steps can see it.
        TerminalTransactionQualifiers qualifiersToUpdate = kernelResult.qualifiers;
        if (qualifiersToUpdate != null) {
            qualifiersToUpdate.setOnlineCryptogramRequired(true);
        }
        kernelResult.floorLimitExceeded = true;
    }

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
            Amount contactlessFloorLimit = kernelConfig.getReaderContactlessFloorLimit();
            Amount terminalFloorLimit = kernelConfig.getTerminalFloorLimit();
            TransactionData transactionData = processingData.transactionData;
            // The terminal floor limit is only used when no contactless floor limit is configured
            if (contactlessFloorLimit == null) {
                // This comparison is strict: with a limit of 5000, an amount of 5000 is not over
                // the limit, but 5001 is. This differs from the inclusive contactless and CVM
                // limit checks.
                if (terminalFloorLimit != null && terminalFloorLimit.asLong().compareTo(transactionData.getAmountAuthorized().asLong()) < 0) {
                    applyFloorLimit(kernelResult);
                }
                // continue keeps the contactless check below from calling asLong on the null
                // contactless limit.
                continue;
            }
            if (contactlessFloorLimit.asLong().compareTo(transactionData.getAmountAuthorized().asLong()) < 0) {
                applyFloorLimit(kernelResult);
            }
        }
        flow.next();
    }
}
