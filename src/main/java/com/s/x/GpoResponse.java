/*
 * Holds the outcome of a card command whose payload is a parsed TlvList, with a
 * GetProcessingOptionsError on failure. isSuccessful requires both no error and a list. clear
 * forwards to the list, so each Tlv in it is cleared.
 */
package com.s.x;

import coil.util._FileSystems;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.gardatia.format.ResponseDescriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class GpoResponse implements ApduResponse, com.gardatia.secure.Wipeable {

    public GpoResponse() {

    }

    @NotNull
    public TlvList tlvList() {
        return tlvList;
    }

    @Override
    public void clear() {
        if (tlvList != null) {
            tlvList().clear();
        }
    }

    public TlvList tlvList;

    @Override
    public void setContent(Object content) {
        // Content must be a TlvList or null; null keeps isSuccessful false and makes clear a
        // no-op.
        this.tlvList = (TlvList) content;
    }

    @Override
    public Object getContent() {
        return tlvList();
    }

    @Nullable
    public GetProcessingOptionsError error;

    @Override
    public ApduError getError() {
        return error;
    }

    @Override
    public void setError(com.talrolio.mpos.sdk.card.apdu.error.ApduError error) {
        // Narrowing to GetProcessingOptionsError means any other ApduError subtype throws a
        // ClassCastException here; null removes the error.
        this.error = (GetProcessingOptionsError) error;
    }

    @Override
    public boolean isSuccessful() {
        return error == null && tlvList != null;
    }

    @Override
    public boolean isExecutionFailed() {
        return _FileSystems.Billing(this);
    }

    @Override
    @NotNull
    public String toString() {
        return ResponseDescriber.describe(this);
    }
}
