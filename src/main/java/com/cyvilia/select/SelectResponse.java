/*
 * Holds the outcome of a select command as SelectContent or a SelectApduError. Unlike
 * ReadRecordResponse, it counts as successful only when no error is set and content is present.
 * Execution-failure checks and the text form go through the same shared helpers.
 */
package com.cyvilia.select;

import coil.util._FileSystems;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.cyvilia.format.Describer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectResponse implements ApduResponse {

    public SelectContent billing;
    @Nullable
    private SelectApduError error;

    public SelectResponse() {
    }

    @NotNull
    public SelectContent getBilling() {
        SelectContent current = this.billing;
        return current;
    }

    @Override
    public ApduError getError() {
        return this.error;
    }

    @Override
    public Object getContent() {
        return getBilling();
    }

    @Override
    public boolean isExecutionFailed() {
        return _FileSystems.Billing(this);
    }

    @Override
    public void setContent(Object obj) {
        // Content must be a SelectContent, and the cast rejects anything else.
        this.billing = (SelectContent) obj;
    }

    @Override
    public void setError(ApduError apduError) {
        // Only SelectApduError instances can be stored, and other ApduError types fail the cast.
        this.error = (SelectApduError) apduError;
    }

    @Override
    public boolean isSuccessful() {
        // Both conditions are needed, so a reply with no error but no content still counts as
        // unsuccessful.
        return this.error == null && this.billing != null;
    }

    @NotNull
    @Override
    public String toString() {
        return Describer.describe(this);
    }
}
