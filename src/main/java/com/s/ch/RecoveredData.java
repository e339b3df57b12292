/*
 * Common view of recovered byte fields: the format, trailer and header slices that CardCheck
 * compares.
 */
package com.s.ch;

import org.jetbrains.annotations.NotNull;

public interface RecoveredData {
    @NotNull
    byte[] getFormat();

    @NotNull
    byte[] getTrailer();

    @NotNull
    byte[] getHeader();
}
