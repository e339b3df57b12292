/*
 * Reads the IO dispatcher and the immediate main dispatcher once at construction and exposes them
 * through public final fields for sharing.
 */
package com.fenvevo.identity.auth.implementation.helper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutinesDispatcherProvider {
    public final CoroutineDispatcher io;
    public final MainCoroutineDispatcher main;

    public CoroutinesDispatcherProvider() {
        Dispatchers.getDefault();
        this.io = Dispatchers.getIO();
        // The immediate variant runs work at once when already on the main thread rather than
        // reposting it.
        this.main = Dispatchers.getMain().getImmediate();
    }
}
