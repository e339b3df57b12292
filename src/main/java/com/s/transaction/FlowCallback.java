/*
 * Lets an observer of a Flow handle updates through one onFlow method: DefaultImpls.onUpdate
 * passes each update's flow to onFlow and ignores the observable. DefaultImpls also keeps a static
 * counter that returns a cached elapsed realtime.
 */
package com.s.transaction;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public interface FlowCallback<Data> extends com.s.observer.Observer<Flow<Data>> {
    void onFlow(@NotNull Flow<Data> flow);

    public final class DefaultImpls {
        public static int lastTime;
        public static int next;

        public static <Data> void onUpdate(@NotNull FlowCallback<Data> callback, @NotNull com.s.observer.Observable<? super Flow<Data>> observable, @NotNull Flow<Data> flow) {
            callback.onFlow(flow);
        }

        // Returns the cached elapsed realtime, refreshed once every 9192993 calls.
        public static int nextId() {
            int count = next;
            // Calls numbered 0, 9192993, 18385986 and so on read the clock; all others return
            // lastTime.
            int remainder = count % 9192993;
            next = count + 1;
            if (remainder != 0) {
                return lastTime;
            }
            int elapsedRealtime = (int) SystemClock.elapsedRealtime();
            lastTime = elapsedRealtime;
            return elapsedRealtime;
        }
    }
}
