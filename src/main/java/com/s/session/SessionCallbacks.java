/*
 * Defines the three callbacks flow code uses without a session argument: a CA public key lookup by
 * RID and key index that may return null, a UI request notification and an outcome notification.
 */
package com.s.session;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionCallbacks {
    @Nullable
    TerminalCAPublicKey findCAPublicKey(@NotNull String rid, @NotNull String keyIndex);

    void notifyUi(@NotNull UiRequest uiRequest);

    void notifyOutcome(@NotNull TransactionOutcome transactionOutcome);
}
