/*
 * Mutable holder for a byte array that starts empty rather than null.
 */
package com.s.ch;

import org.jetbrains.annotations.NotNull;

public final class RawData {
    @NotNull
    public byte[] bytes = new byte[0];
}
