/*
 * Gives each combination result its own qualifiers object, which later steps adjust, then moves
 * the flow on. A result whose configuration has no qualifiers keeps whatever qualifiers it already
 * had.
 */
package com.sdk.combination;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.CombinationResult;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.core.StepHost;
import com.s.transaction.StripeCallback;
import com.s.flow.TransactionFlow;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Copies the configured terminal transaction qualifiers of each combination into its result,
 * with the CVM and online cryptogram requirements cleared.
 */
public final class QualifierCopier implements StripeCallback {
    @Override
    public final void execute(StepHost host, Object o) {
        StripeCallback.DefaultImpls.execute(this, host, (TransactionFlow) o);
    }

    @Override
    public final void process(@NotNull TransactionFlow flow) {
        for (Pair pair : (ArrayList<Pair>) ((ProcessingData) flow.getEntity()).results) {
            CombinationConfiguration kernelConfig = (CombinationConfiguration) pair.getFirst();
            CombinationResult kernelResult = (CombinationResult) pair.getSecond();
            TerminalTransactionQualifiers terminalTransactionQualifiers = kernelConfig.getTerminalTransactionQualifiers();
            if (terminalTransactionQualifiers != null) {
                // The two flags are cleared on the object returned by copy(), not on the
                // configuration's qualifiers, so the later steps that set them start from false on
                // each result.
                TerminalTransactionQualifiers qualifiers = terminalTransactionQualifiers.copy();
                qualifiers.setCvmRequired(false);
                qualifiers.setOnlineCryptogramRequired(false);
                kernelResult.qualifiers = qualifiers;
            }
        }
        flow.getEntity();
        flow.next();
    }
}
