/*
 * Collects the current transaction's cryptogram information, terminal verification results and
 * kernel state from the TransactionContext. Each get call packs selected flags and bits from them
 * into a new TerminalActionAnalysisData.
 */
package com.s.analysis;

import com.s.bits.Buffer2;
import com.s.cryptogram.CryptogramInformationData;
import com.s.kernel.KernelState;
import com.s.transaction.TransactionContext;
import com.s.transaction.ValueSource;
import com.s.verification.TerminalVerificationResults;

public final class TerminalActionAnalysisDataSource implements ValueSource {
    @Override // com.s.transaction.ValueSource
    public final Object get(TransactionContext context) {
        CryptogramInformationData cryptogramData = context.getTransactionData().getCryptogramInformationData();
        TerminalVerificationResults verificationResults = context.getTransactionData().getTerminalVerificationResults();
        KernelState kernelState = context.getTransactionData().getKernelState();
        // Arguments are positional. isAAC comes from neitherSeventhNorEighth;
        // switchOtherInterfaceIfOdaFailed and processOnlineIfCdaFailed come from kernel option
        // bits six and seven; declineIfCardExpired and processOnlineIfCardExpired come from option
        // bits three and four.
        return new TerminalActionAnalysisData(cryptogramData.neitherSeventhNorEighth, kernelState.isPidLimitReached(), verificationResults.isOfflineDataAuthenticationNotPerformed(), verificationResults.isCdaFailed(), cryptogramData.isTc, kernelState.options.isSet(Buffer2.Bit.SIXTH), kernelState.options.isSet(Buffer2.Bit.SEVENTH), verificationResults.second.isSet(Buffer2.Bit.FIFTH), verificationResults.isFifth(), verificationResults.third.isSet(Buffer2.Bit.SIXTH), verificationResults.second.isSet(Buffer2.Bit.SEVENTH), kernelState.options.isSet(Buffer2.Bit.THIRD), kernelState.options.isSet(Buffer2.Bit.FOURTH), verificationResults.second.isSet(Buffer2.Bit.SIXTH));
    }
}
