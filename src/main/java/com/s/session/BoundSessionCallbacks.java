/*
 * Adapts session-free callback calls to TransactionCallbacks by binding one TransactionSession:
 * each of the three methods forwards its arguments unchanged, with the bound session put first, to
 * the wrapped callbacks and returns their result. DefaultTransactionSession builds a new one on
 * each process call and hands it to the Flow, so flow code can report UI requests and outcomes and
 * look up CA public keys without holding the session.
 */
package com.s.session;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoundSessionCallbacks implements SessionCallbacks {
    private final com.s.timing.Stopwatch stopwatch;
    private final TransactionSession session;
    private final TransactionCallbacks callbacks;

    public BoundSessionCallbacks(@NotNull TransactionSession session, @NotNull TransactionCallbacks transactionCallbacks, @NotNull com.s.timing.Stopwatch stopwatch) {
        this.session = session;
        this.callbacks = transactionCallbacks;
        this.stopwatch = stopwatch;
    }

    @Override
    @Nullable
    public final TerminalCAPublicKey findCAPublicKey(@NotNull String rid, @NotNull String keyIndex) {
        return this.callbacks.findCAPublicKey(this.session, rid, keyIndex);
    }

    @Override
    public final void notifyUi(@NotNull UiRequest uiRequest) {
        this.callbacks.notifyUi(this.session, uiRequest);
    }

    @Override
    public final void notifyOutcome(@NotNull TransactionOutcome transactionOutcome) {
        this.callbacks.notifyOutcome(this.session, transactionOutcome);
    }
}
