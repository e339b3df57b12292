/*
 * Kernel exception that optionally carries a message and adds no state of its own.
 */
package com.s.error;

import com.s.common.KernelException;

import org.jetbrains.annotations.Nullable;

public final class CheckException extends KernelException {
    public CheckException() {}

    public CheckException(@Nullable String str) {
        super(str);
    }
}
