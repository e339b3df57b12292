/*
 * Terminal error that must carry a message, which also holds a static thread-id cache that is
 * refreshed only periodically.
 */
package com.melnonex.exception;

import org.jetbrains.annotations.Nullable;

public final class TerminalMessageException extends TerminalException {
    @SuppressWarnings("unused")
    private TerminalMessageException() {
        this(null);
    }

    public TerminalMessageException(@Nullable String message) {
        super(message);
    }

    public static int callCount = 0;
    public static int cachedTid = 0;

    /** Refreshes the cached thread id once every 6379848 calls. */
    public static int currentTid() {
        // callCount starts at 0, so the first call fetches the id, calls 2 through 6379848 reuse
        // it, and call 6379849 fetches it again.
        if (callCount++ % 6379848 == 0) cachedTid = android.os.Process.myTid();
        return cachedTid;
    }
}
