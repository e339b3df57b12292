/*
 * Holds the outcome of a read-record command as either RecordData content or a ReadRecordError,
 * set through the response setters. Success means only that no error was recorded, and in that
 * case clearing wipes the record data. Execution-failure checks and the text form are delegated to
 * shared helpers.
 */
package com.cyvilia.record;

import coil.util._FileSystems;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError;
import com.cyvilia.base.Clearable;
import com.cyvilia.format.Describer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadRecordResponse implements ApduResponse, Clearable {

    public RecordData data;
    @Nullable
    private ReadRecordError error;

    public ReadRecordResponse() {
    }

    @NotNull
    public final RecordData getData() {
        RecordData current = this.data;
        return current;
    }

    @Override
    public ApduError getError() {
        return this.error;
    }

    @Override
    public Object getContent() {
        return getData();
    }

    @Override
    public boolean isExecutionFailed() {
        return _FileSystems.Billing(this);
    }

    @Override
    public void setContent(Object obj) {
        // The cast means content must be a RecordData, and other objects throw ClassCastException.
        this.data = (RecordData) obj;
    }

    @Override
    public void setError(ApduError apduError) {
        // Only ReadRecordError instances can be stored, and other ApduError types fail the cast.
        this.error = (ReadRecordError) apduError;
    }

    @Override
    public boolean isSuccessful() {
        return getError() == null;
    }

    @Override
    public void clear() {
        // Data is cleared only on success, so a response holding an error leaves its data
        // untouched.
        if (isSuccessful()) {
            getData().clear();
        }
    }

    @NotNull
    @Override
    public String toString() {
        return Describer.describe(this);
    }
}
