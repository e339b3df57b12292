/*
 * Turns the flags set by the limit checks into qualifier settings on each result, then moves the
 * flow on. Floor limit exceeded, online requested and forced online each either disallow an
 * offline-only reader's combination or require an online cryptogram; cvmRequired sets the CVM
 * flag. Results with null qualifiers are skipped entirely.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.CombinationResult;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.core.StepHost;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class QualifierUpdater implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        for (Pair pair : (ArrayList<Pair>) ((ProcessingData) flow.getEntity()).results) {
            TerminalTransactionQualifiers terminalTransactionQualifiers = ((CombinationResult) pair.getSecond()).qualifiers;
            if (terminalTransactionQualifiers != null) {
                CombinationResult result = (CombinationResult) pair.getSecond();
                if (result.floorLimitExceeded || result.onlineRequested) {
                    if (terminalTransactionQualifiers.isReaderOfflineOnly()) {
                        result.notAllowed = true;
                    } else {
                        terminalTransactionQualifiers.setOnlineCryptogramRequired(true);
                    }
                }
                // This is checked separately from the flags above, so a result with both
                // floorLimitExceeded and forceOnline goes through the same outcome twice, which
                // ends in the same state.
                if (result.forceOnline) {
                    if (terminalTransactionQualifiers.isReaderOfflineOnly()) {
                        result.notAllowed = true;
                    } else {
                        terminalTransactionQualifiers.setOnlineCryptogramRequired(true);
                    }
                }
                // The CVM flag is set even on a combination that was just disallowed; it does not
                // depend on the online checks.
                if (result.cvmRequired) {
                    terminalTransactionQualifiers.setCvmRequired(true);
                }
            }
        }
        flow.getEntity();
        flow.next();
    }
}
