/*
 * Sums time across any number of start/stop intervals with System.nanoTime, reporting whole
 * milliseconds.
 */
package com.s.timing;

/** Accumulates elapsed time across start/stop intervals. */
public final class NanoStopwatch implements ElapsedTimer {
    private final int   nanosPerMilli = 1_000_000;
    private       long  startNanos;
    private       long  elapsedNanos;

    @Override
    public final long getElapsedMillis() {
        // Integer division truncates: 2_999_999 ns reports 2 ms.
        return elapsedNanos / nanosPerMilli;
    }

    @Override
    public final void reset() {
        startNanos   = 0;
        elapsedNanos = 0;
    }

    @Override
    public final void start() {
        startNanos = System.nanoTime();
    }

    @Override
    public final void stop() {
        // A startNanos of zero marks no running interval, so stop without start, or a second stop,
        // adds nothing.
        if (startNanos > 0) {
            elapsedNanos += System.nanoTime() - startNanos;
            startNanos   = 0;
        }
    }
}
