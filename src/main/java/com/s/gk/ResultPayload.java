/*
 * Wraps a Result and releases it on dispose. Its static nextValue caches a truncated
 * SystemClock.elapsedRealtime reading.
 */
package com.s.gk;

import android.os.SystemClock;

import com.s.result.Result;

public final class ResultPayload extends AbstractPayload {
    public static int counter;
    public static int cachedValue;

    public final Result source;

    public ResultPayload(Result source) {
        this.source = source;
    }

    // Refreshes the cached value only once every 9934833 calls.
    public static int nextValue() {
        // First call (i = 0) reads the clock, the next 9934832 calls reuse the cache, and i =
        // 9934833 reads it again; the int cast keeps only the low 32 bits of the long.
        int i = counter;
        int j = i % 9934833;
        counter = i + 1;
        return j != 0 ?
                cachedValue :
                (cachedValue = (int) SystemClock.elapsedRealtime());
    }

    @Override
    public final void dispose() {
        // A null source makes dispose do nothing.
        if (this.source != null)
            this.source.release();
    }
}
