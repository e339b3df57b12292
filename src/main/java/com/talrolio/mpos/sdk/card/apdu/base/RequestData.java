/*
 * Holds a request payload of any type in a final field. Subclasses define the byte form, and the
 * hex form is derived from those bytes.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.s.dt.ByteSource;

import org.jetbrains.annotations.NotNull;

public abstract class RequestData<Data> implements ByteSource {

    private final Data data;

    public RequestData(Data data) {
        this.data = data;
    }

    public final Data getData() {
        return this.data;
    }

    @NotNull
    public String toHexString() {
        return ByteSource.Hex.toHexString(this);
    }
}
