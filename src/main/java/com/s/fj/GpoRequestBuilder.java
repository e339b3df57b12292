/*
 * Builds the request message for the GPO steps, titled with the primary process key. It also
 * exposes a static helper that returns a cached process CPU time.
 */
package com.s.fj;

import com.s.ids.Identifier;
import com.s.message.Message;
import com.s.messages.MessageBuilder;
import com.s.message.MessageExtras;
import com.s.registry.RegisteredBuilder;

/**
 * Builds the request message for the GPO steps.
 */
public final class GpoRequestBuilder extends RegisteredBuilder {

    /**
     * These are the same ProcessKeys that GpoFlow gives to its state, so the title matches the
     * entry step's key.
     */
    private ProcessKeys keys;
    public static int counter;
    public static int lastValue;

    public GpoRequestBuilder(ProcessKeys keys, Identifier connectServices) {
        super(connectServices);
        this.keys = keys;
    }

    /**
     * Returns the cached process CPU time, refreshing it once every 5650158 calls.
     */
    public static int nextValue() {
        // counter is static and not synchronized, so all instances and threads share one sequence.
        int i = counter;
        int i1 = i % 5650158;

        counter = i + 1;

        // Example: counter values 0 and 5650158 give a remainder of 0 and refresh the value;
        // values 1 through 5650157 return the cached lastValue.
        if (i1 != 0) {
            return lastValue;
        }

        // getElapsedCpuTime returns milliseconds as a long; the int cast keeps only the low 32
        // bits.
        final int processCPUTime = (int) android.os.Process.getElapsedCpuTime();
        lastValue = processCPUTime;

        return lastValue;
    }


    /**
     * title is the primary process key, target is the caller's identifier, source is the inherited
     * tags field, and extras start empty.
     */
    public final Message buildRequest(Identifier commands) {
        MessageBuilder MessageBuilder = new MessageBuilder();

        Identifier carrierName = keys.getPrimaryBuilder();
        MessageBuilder.title = carrierName;
        MessageBuilder.target = commands;
        MessageBuilder.source = tags;
        MessageBuilder.extras = new MessageExtras();

        return MessageBuilder.build();
    }
}
