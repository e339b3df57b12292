/*
 * Implements TransactionCallbacks by passing each request straight to a TransactionHandler,
 * keeping the session argument where the interface has one and returning the handler's CA key
 * result as is. The two data requests hand their response callback to the handler unchanged, so
 * the handler decides when to answer. A static counter also hands out a cached uptime value.
 */
package com.s.session;

import android.os.SystemClock;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.TransactionHandler;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandlerCallbacks implements TransactionCallbacks {
    /**
     * Uptime last sampled by nextId; the very first call samples it, because next starts at 0.
     */
    public static int lastTime;
    /**
     * Number of nextId calls made so far; each call adds one.
     */
    public static int next;
    private final TransactionHandler handler;

    public HandlerCallbacks(@NotNull TransactionHandler transactionHandler) {
        this.handler = transactionHandler;
    }

    @Override
    public final void requestExtendedLogging(@NotNull ExtendedLoggingDataRequest extendedLoggingDataRequest, @NotNull Function1<? super ExtendedLoggingDataResponse, Unit> function1) {
        this.handler.onExtendedLoggingDataProcessingRequest(extendedLoggingDataRequest, function1);
    }

    @Override
    public final void requestDataStorage(@NotNull DataStorageRequest dataStorageRequest, @NotNull Function1<? super DataStorageResponse, Unit> function1) {
        this.handler.onDataStorageProcessingRequest(dataStorageRequest, function1);
    }

    // Returns the cached uptime, refreshed once every 9197779 calls.
    public static int nextId() {
        int count = next;
        // Calls numbered 0, 9197779, 18395558 and so on read the clock; for example next = 5 gives
        // remainder 5 and returns the cached lastTime.
        int remainder = count % 9197779;
        next = count + 1;
        if (remainder != 0) {
            return lastTime;
        }
        // Casting the long milliseconds to int keeps the low 32 bits, so the value turns negative
        // after about 24.8 days of uptime.
        int uptimeMillis = (int) SystemClock.uptimeMillis();
        lastTime = uptimeMillis;
        return uptimeMillis;
    }

    @Override
    @Nullable
    public final TerminalCAPublicKey findCAPublicKey(@NotNull TransactionSession session, @NotNull String rid, @NotNull String keyIndex) {
        return this.handler.onCAPKeyRequest(session, rid, keyIndex);
    }

    @Override
    public final void notifyUi(@NotNull TransactionSession session, @NotNull UiRequest uiRequest) {
        this.handler.onUIRequest(session, uiRequest);
    }

    @Override
    public final void notifyOutcome(@NotNull TransactionSession session, @NotNull TransactionOutcome transactionOutcome) {
        this.handler.onComplete(session, transactionOutcome);
    }
}
