/*
 * Runs a transaction session: process builds a Flow from a new InitialStep, the builder, this
 * session, the async requester and callbacks bound to this session, then starts it. Output, log,
 * TLV, count, matching and pending calls go to the wrapped RecoveryContext. Timing combines the
 * APDU sender's connection time with two stopwatches, one handed to the bound callbacks and one
 * for pauses. Cancel works once: it stops async requests, clears processing data and reports an
 * END_APPLICATION outcome.
 */
package com.s.transaction;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultTransactionSession implements com.s.session.TransactionSession {
    @NotNull
    private final ReaderConfiguration config;
    /**
     * Set only by cancel and never reset, so later cancel calls return early.
     */
    private boolean cancelled;
    @NotNull
    private final com.s.session.TransactionCallbacks callbacks;
    @NotNull
    private final com.s.recovery.RecoveryContext recoveryContext;
    @NotNull
    private final ProcessingData processingData;
    private final com.s.dm.AsyncRequester asyncRequester;
    /**
     * Pause time: started by startTimer, stopped by stopTimer, reset by nextId, and subtracted
     * from the execution time.
     */
    private final com.s.timing.SimpleStopwatch pauseStopwatch;
    /**
     * Passed to every BoundSessionCallbacks that process creates; its elapsed time is subtracted
     * from the execution time.
     */
    private final com.s.timing.Stopwatch callbackStopwatch;
    @NotNull
    private final com.s.storage.DataStorage storage;
    @NotNull
    private final TransactionData transactionData;
    @NotNull
    private final com.s.reader.ApduCommandSender apduCommandSender;

    public DefaultTransactionSession(ReaderConfiguration readerConfiguration, TransactionData transactionData, com.s.reader.ApduCommandSender apduCommandSender, ProcessingData processingData, com.s.session.TransactionCallbacks transactionCallbacks, com.s.storage.DataStorage storage, com.s.recovery.RecoveryContext recoveryContext, com.s.dm.AsyncRequester asyncRequester) {
        // This public constructor supplies a new SimpleStopwatch as the callback stopwatch.
        this(readerConfiguration, transactionData, apduCommandSender, processingData, transactionCallbacks, storage, recoveryContext, asyncRequester, new com.s.timing.SimpleStopwatch());
    }

    @Override
    public final void process(@NotNull FlowBuilder<com.s.session.TransactionSession> builder) {
        // Uses the callbacks given at construction; the two-argument overload lets a flow use
        // other callbacks.
        process(builder, getCallbacks());
    }

    @Override
    @NotNull
    public final com.s.output.TransactionOutput getOutput() {
        return this.recoveryContext.getOutput();
    }

    @Override
    public final void setOutput(@NotNull com.s.output.TransactionOutput output) {
        this.recoveryContext.setOutput(output);
    }

    @Override
    public final void process(@NotNull FlowBuilder<com.s.session.TransactionSession> builder, @NotNull com.s.session.TransactionCallbacks transactionCallbacks) {
        // Each call builds a new Flow and a new BoundSessionCallbacks, and all of them share this
        // session, the async requester and the callback stopwatch.
        new Flow<>(new InitialStep(), builder, this, this.asyncRequester, new com.s.session.BoundSessionCallbacks(this, transactionCallbacks, this.callbackStopwatch)).start();
    }

    @Override
    @NotNull
    public final com.s.storage.DataStorage getStorage() {
        return this.storage;
    }

    @Override
    public final void setLog(@NotNull com.s.ec.TearingRecoveryLog tearingRecoveryLog) {
        this.recoveryContext.setLog(tearingRecoveryLog);
    }

    @Override
    @NotNull
    public final com.s.recovery.RecoveryContext getRecoveryContext() {
        return this.recoveryContext;
    }

    @Override
    @Nullable
    public final Tlv getTlv() {
        return this.recoveryContext.getTlv();
    }

    @Override
    public final boolean matches(@NotNull com.s.recovery.RecoveryRecord record) {
        return this.recoveryContext.matches(record);
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    @NotNull
    public final com.s.session.TransactionCallbacks getCallbacks() {
        return this.callbacks;
    }

    @Override
    public final boolean isPending() {
        return this.recoveryContext.isPending();
    }

    @Override
    @NotNull
    public final TransactionData getTransactionData() {
        return this.transactionData;
    }

    @Override
    @NotNull
    public final com.s.reader.ApduCommandSender getDataStore() {
        return this.apduCommandSender;
    }

    @Override
    @NotNull
    public final ProcessingData getProcessingData() {
        return this.processingData;
    }

    @Override
    public final boolean shouldTryAgain() {
        boolean connectFlag;
        // SaaS.As may be null, in which case connectFlag stays false.
        com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect connect = getProcessingData().SaaS.As;
        boolean result = false;
        if (connect != null && connect.accessories) {
            connectFlag = true;
        } else {
            connectFlag = false;
        }
        boolean environments = getProcessingData().environments;
        getRecoveryContext();
        // Retry only when the accessories flag and the environments flag are both set and no
        // recovery is pending; for example accessories true, environments true and pending true
        // give false.
        if (connectFlag && environments && !getRecoveryContext().isPending()) {
            result = true;
        }
        return result;
    }

    @Override
    public final void startTimer() {
        this.pauseStopwatch.start();
    }

    @Override
    public final void nextId() {
        // Clears the accumulated pause time and does nothing else.
        this.pauseStopwatch.reset();
    }

    @Override
    public final void stopTimer() {
        this.pauseStopwatch.stop();
    }

    @Override
    public final long getReaderTime() {
        // Takes the reader's own execution time off the adjusted execution time; for example
        // connection 1200 ms, callback stopwatch 300, pause 100 and reader execution 500 give 1200
        // - 300 - 100 - 500 = 300.
        return getExecutionTime() - getDataStore().getTimings().getExecutionTime();
    }

    // Connection time without the time spent in host callbacks and paused intervals.
    @Override
    public final long getExecutionTime() {
        return (getDataStore().getTimings().getConnectionTime() - this.callbackStopwatch.getElapsedMillis()) - this.pauseStopwatch.getElapsedMillis();
    }

    @Override
    @NotNull
    public final ReaderConfiguration getConfig() {
        return this.config;
    }

    @Override
    public final void cancel() {
        // A second cancel does nothing, so the outcome is reported only once.
        if (this.cancelled) {
            return;
        }
        this.cancelled = true;
        // Async work is stopped and processing data cleared before the outcome is sent, and the
        // outcome goes to the construction-time callbacks, not to callbacks passed to process.
        this.asyncRequester.cancel();
        clear();
        this.callbacks.notifyOutcome(this, new TransactionOutcome(OutcomeType.END_APPLICATION, null, 2, null));
    }

    @Override
    public final void clear() {
        // Clears processing data only; the recovery context is cleared separately by
        // resetRecovery.
        this.processingData.clear();
    }

    @Override
    public final void resetRecovery() {
        // The recovery context is cleared only when the environments flag is set; otherwise
        // nothing happens.
        if (getProcessingData().environments) {
            getRecoveryContext().clear();
        }
    }

    @Override
    public final void notifyTerminal() {
        // Unlike cancel, this only cancels the async requester: the cancelled flag and processing
        // data stay as they are and no outcome is sent.
        this.asyncRequester.cancel();
    }

    @Override
    public final int getCount() {
        return this.recoveryContext.getCount();
    }

    /**
     * Stores the dependencies and starts not cancelled; the pause stopwatch is always a new
     * SimpleStopwatch, while the callback stopwatch comes from the caller.
     */
    private DefaultTransactionSession(@NotNull ReaderConfiguration readerConfiguration, @NotNull TransactionData transactionData, @NotNull com.s.reader.ApduCommandSender apduCommandSender, @NotNull ProcessingData processingData, @NotNull com.s.session.TransactionCallbacks transactionCallbacks, @NotNull com.s.storage.DataStorage storage, @NotNull com.s.recovery.RecoveryContext recoveryContext, @NotNull com.s.dm.AsyncRequester asyncRequester, @NotNull com.s.timing.Stopwatch callbackStopwatch) {
        this.config = readerConfiguration;
        this.transactionData = transactionData;
        this.apduCommandSender = apduCommandSender;
        this.processingData = processingData;
        this.callbacks = transactionCallbacks;
        this.cancelled = false;
        this.storage = storage;
        this.recoveryContext = recoveryContext;
        this.asyncRequester = asyncRequester;
        this.callbackStopwatch = callbackStopwatch;
        this.pauseStopwatch = new com.s.timing.SimpleStopwatch();
    }
}
