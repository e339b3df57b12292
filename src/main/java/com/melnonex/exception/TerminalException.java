/*
 * Base terminal error on top of MposException: one constructor passes a null cause, the other a
 * message.
 */
package com.melnonex.exception;

import com.talrolio.mpos.sdk.core.exception.MposException;

import org.jetbrains.annotations.Nullable;

public class TerminalException extends MposException {
    public TerminalException() {
        super((Throwable) null);
    }

    public TerminalException(@Nullable String message) {
        super(message);
    }
}
