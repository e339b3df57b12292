/*
 * Stores key and value strings and a byte array that can be read, replaced with a nullable array,
 * or reset.
 */
package com.s.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataStorage {
    void reset();

    @NotNull
    byte[] getData();

    void put(@NotNull String key, @NotNull String value);

    void setData(@Nullable byte[] data);
}
