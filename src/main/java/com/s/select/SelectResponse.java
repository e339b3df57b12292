/*
 * APDU response for a select command that holds the decoded SelectData and an optional
 * SelectApduError; it counts as successful when no error is set. It also keeps a static,
 * call-counted cache of the runtime's maximum heap size.
 */
package com.s.select;

import coil.util._FileSystems;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.s.util.ResponseFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectResponse implements ApduResponse {
    public SelectData content;
    @Nullable
    public SelectApduError error;

    public static int maxMemory;
    public static int callCount;

    // Re-reads the runtime's maximum heap size only once every 7468182 calls.
    public static int readMaxMemory() {
        // callCount starts at 0, so the first call reads the runtime; calls 1 to 7468181 return
        // the cached value, and call 7468182 reads it again.
        int count = callCount;
        int result = count % 7468182;
        callCount = count + 1;
        if (result != 0) {
            return maxMemory;
        }
        int max = (int) Runtime.getRuntime().maxMemory();
        maxMemory = max;
        return max;
    }

    @Override
    public final Object getContent() {
        return getData();
    }

    @Override
    @Nullable
    public final ApduError getError() {
        return error;
    }

    @Override
    public final boolean isExecutionFailed() {
        return _FileSystems.Billing(this);
    }

    @Override
    public final boolean isSuccessful() {
        return getError() == null;
    }

    @NotNull
    public final SelectData getData() {
        return content;
    }

    @Override
    public final void setContent(Object data) {
        // Casts to SelectData, so content of another type throws ClassCastException; setError does
        // the same with SelectApduError.
        content = (SelectData) data;
    }

    @Override
    @NotNull
    public final String toString() {
        return ResponseFormatter.format(this);
    }

    @Override
    public final void setError(@Nullable ApduError selectApduError) {
        error = (SelectApduError) selectApduError;
    }
}
