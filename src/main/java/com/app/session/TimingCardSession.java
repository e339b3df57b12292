/*
 * Wraps another card session so that each command sent through it adds its round-trip time in
 * milliseconds to a caller-supplied AtomicLong, letting several wrappers share one total, while
 * close passes straight through.
 */
package com.app.session;

import common.emv.cardio.CardSession;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class TimingCardSession implements CardSession {
    public final CardSession session;
    public final AtomicLong elapsed;

    public TimingCardSession(CardSession session, AtomicLong elapsed) {
        this.session = session;
        this.elapsed = elapsed;
    }

    @Override
    public void close(long waitBeforeClose, TimeUnit timeUnit) {
        session.close(waitBeforeClose, timeUnit);
    }

    @Override
    public byte[] send(byte[] command) throws IOException {
        long start = System.currentTimeMillis();
        byte[] result = session.send(command);
        // Skipped when send throws, so only completed commands are counted.
        elapsed.addAndGet(System.currentTimeMillis() - start);
        return result;
    }
}
