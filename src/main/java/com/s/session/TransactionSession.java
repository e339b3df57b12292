/*
 * Combines the SDK Transaction and RecoveryContext with what a running transaction needs: starting
 * a flow from a FlowBuilder, access to callbacks, APDU sender, storage and processing data, a
 * pause timer, cancellation state, and retry and recovery checks.
 */
package com.s.session;

import com.talrolio.mpos.sdk.transaction.Transaction;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.jetbrains.annotations.NotNull;

public interface TransactionSession extends Transaction, com.s.recovery.RecoveryContext {
    void startTimer();

    void process(@NotNull com.s.transaction.FlowBuilder<TransactionSession> builder, @NotNull TransactionCallbacks transactionCallbacks);

    /**
     * Runs the flow with the session's own callbacks.
     */
    void process(@NotNull com.s.transaction.FlowBuilder<TransactionSession> builder);

    @NotNull
    com.s.recovery.RecoveryContext getRecoveryContext();

    @NotNull
    TransactionCallbacks getCallbacks();

    boolean isCancelled();

    @NotNull
    com.s.reader.ApduCommandSender getDataStore();

    @NotNull
    com.s.storage.DataStorage getStorage();

    void nextId();

    @NotNull
    ProcessingData getProcessingData();

    boolean shouldTryAgain();

    void stopTimer();

    void resetRecovery();

    void notifyTerminal();
}
