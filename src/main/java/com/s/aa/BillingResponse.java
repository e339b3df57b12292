/*
 * Holds a command outcome as raw ResponseBytes or any ApduError, without narrowing the error type
 * the way the read-record and select responses do. Success means no error was set, and clearing
 * wipes the stored bytes when they are present. A static counter method caches the system uptime
 * between refreshes.
 */
package com.s.aa;

import android.os.SystemClock;

import coil.util._FileSystems;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.cyvilia.base.Clearable;
import com.cyvilia.format.Describer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BillingResponse implements ApduResponse, Clearable {
    public static int callCount;
    public static int lastTimestamp;

    public ResponseBytes billing;
    @Nullable
    private ApduError failure;

    public BillingResponse() {
    }

    @Nullable
	@Override
    public ApduError getError() {
        return this.failure;
    }

    @Override
    public Object getContent() {
        return currentBilling();
    }

    @Override
    public boolean isExecutionFailed() {
        return _FileSystems.Billing(this);
    }

    @Override
    public void setContent(Object obj) {
        this.billing = (ResponseBytes) obj;
    }

    @Override
    public void setError(@Nullable ApduError apduError) {
        // Any ApduError is accepted, and passing null removes a previous error so the response
        // reads as successful again.
        this.failure = apduError;
    }

    @Override
    public boolean isSuccessful() {
        return getError() == null;
    }

    @Override
    public void clear() {
        // The null check lets clear run on a response whose content was never set.
        if (this.billing != null) {
            currentBilling().clear();
        }
    }

    @NotNull
    private ResponseBytes currentBilling() {
        ResponseBytes current = this.billing;
        return current;
    }

    @Override
    @NotNull
    public String toString() {
        return Describer.describe(this);
    }

    // Refreshes the cached uptime only once every 8056480 calls.
    public static int nextTimestamp() {
        // Count 0 refreshes, as does every multiple of 8056480, and all other calls return the
        // cached uptime.
        int count = callCount;
        int remainder = count % 8056480;
        callCount = count + 1;
        if (remainder != 0) {
            return lastTimestamp;
        }
        // The int cast keeps only the low 32 bits, so once uptime passes 2^31 milliseconds, about
        // 24.8 days, the stored value turns negative.
        lastTimestamp = (int) SystemClock.uptimeMillis();
        return lastTimestamp;
    }
}
