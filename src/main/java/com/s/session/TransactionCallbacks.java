/*
 * Defines the host-facing callbacks of a transaction: two requests whose answer comes back through
 * the supplied Kotlin Function1, and three session-scoped calls for CA public key lookup, UI
 * requests and the outcome.
 */
package com.s.session;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionCallbacks {
    /**
     * The response is delivered by invoking function1, not by returning it, so an implementation
     * may answer after this method returns.
     */
    void requestExtendedLogging(@NotNull ExtendedLoggingDataRequest extendedLoggingDataRequest, @NotNull Function1<? super ExtendedLoggingDataResponse, Unit> function1);

    void requestDataStorage(@NotNull DataStorageRequest dataStorageRequest, @NotNull Function1<? super DataStorageResponse, Unit> function1);

    /**
     * The key may be null; callers must handle that case.
     */
    @Nullable
    TerminalCAPublicKey findCAPublicKey(@NotNull TransactionSession session, @NotNull String rid, @NotNull String keyIndex);

    void notifyUi(@NotNull TransactionSession session, @NotNull UiRequest uiRequest);

    /**
     * DefaultTransactionSession.cancel also sends its END_APPLICATION outcome through this method.
     */
    void notifyOutcome(@NotNull TransactionSession session, @NotNull TransactionOutcome transactionOutcome);
}
