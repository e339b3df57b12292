/*
 * Holds the outcome of a card command whose payload is raw bytes. setContent stores a
 * WipeableBytes, setError records a failure, and isSuccessful requires no error and some content.
 * clear passes the held bytes to WipeableBytes.clear and does nothing when no content was set.
 */
package com.s.u;

import coil.util._FileSystems;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.gardatia.format.ResponseDescriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BytesResponse implements ApduResponse, com.gardatia.secure.Wipeable {

    public BytesResponse() {
    }

    public WipeableBytes content;

    @NotNull
    public  WipeableBytes bytes() {
        return content;
    }

    @Override
    public void clear() {
        if (content != null) {
            bytes().clear();
        }
    }

    @Override
    public void setContent(Object content) {
        // Any content that is not a WipeableBytes, such as a TlvList, fails here with a
        // ClassCastException. Null is accepted and leaves the response unsuccessful.
        this.content = (WipeableBytes) content;
    }

    @Override
    public Object getContent() {
        return bytes();
    }

    @Nullable
    private ApduError error;

    @Override
    @Nullable
    public ApduError getError() {
        return error;
    }

    @Override
    public void setError(@Nullable ApduError error) {
        this.error = error;
    }

    @Override
    public boolean isSuccessful() {
        return getError() == null && content != null;
    }

    @Override
    public boolean isExecutionFailed() {
        return _FileSystems.Billing(this);
    }

    @Override
    public String toString() {
        return ResponseDescriber.describe(this);
    }
}
