/*
 * Declares a minimal string store: write a value under a key, read it back.
 */
package com.s.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** String key-value store. */
public interface KeyValueStore {
    /**
     * Argument order is value first, then key.
     */
    void write(@NotNull String value, @NotNull String key);

    @Nullable
    String read(@NotNull String key);
}
