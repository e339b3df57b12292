/*
 * A ValueSource that ignores the flow and returns, on every call, the value given at construction;
 * that value may be null.
 */
package com.s.transaction;

import org.jetbrains.annotations.NotNull;

public final class ConstantValueSource<Data> implements ValueSource<Data> {
    private final Data value;

    public ConstantValueSource(Data data) {
        this.value = data;
    }

    @Override
    public final Data get(@NotNull Flow<Data> flow) {
        return this.value;
    }
}
