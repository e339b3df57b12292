/*
 * Wraps a CardResponse and, on dispose, passes its data, status and raw fields to Disposers in
 * that order. A static nextValue caches the process start time from
 * android.os.Process.getStartElapsedRealtime, refreshed on a fixed call count.
 */
package com.s.gk;

import com.billing.session.Constants;
import com.s.util.Disposer;

public final class SdkSettings extends AbstractPayload {
    public static int counter;
    public static int cachedValue;

    public com.s.card.CardResponse source;

    public SdkSettings(com.s.card.CardResponse source) {
        this.source = source;
    }

    // Refreshes the cached value only once every 6226434 calls.
    public static int nextValue() {
        // First call (i = 0) fetches the start time, calls with i = 1 to 6226433 return the cache,
        // and i = 6226434 fetches again; the int cast drops the long's high bits.
        int i = counter;
        int j = i % 6226434;
        counter = i + 1;
        return j != 0 ?
                cachedValue :
                (cachedValue = (int) android.os.Process.getStartElapsedRealtime());
    }

    @Override
    public final void dispose() {
        // With a null source no disposer is created, and dispose returns at once.
        if (this.source != null) {
            ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source.data }, -565417756, 565417756,
                    Constants.value())).dispose();
            ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source.status }, -565417756, 565417756,
                    Constants.value())).dispose();
            ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source.raw }, -565417756, 565417756,
                    Constants.value())).dispose();
            byte[] bytes = this.source.raw;
        }
    }
}
