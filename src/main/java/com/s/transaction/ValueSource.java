/*
 * Supplies a value of type Data on demand, given the Flow that asks for it.
 */
package com.s.transaction;

import org.jetbrains.annotations.NotNull;

public interface ValueSource<Data> {
    Data get(@NotNull Flow<Data> flow);
}
