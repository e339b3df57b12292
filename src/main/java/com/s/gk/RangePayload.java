/*
 * Holds a byte array together with an offset and a length, and disposes all three through separate
 * Disposers.
 */
package com.s.gk;

import com.billing.session.Constants;
import com.s.util.Disposer;

public final class RangePayload extends AbstractPayload {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    /**
     * The offset and length are stored without being checked against the array's size.
     */
    public RangePayload(byte[] bytes, int offset, int length) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    /**
     * The array goes first, then offset and length boxed with Integer.valueOf; the two ints use a
     * different numeric argument pair than the array.
     */
    @Override
    public final void dispose() {
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.bytes }, -565417756, 565417756,
                Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] {
                Integer.valueOf(this.offset) }, -1135645953, 1135645958, Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] {
                Integer.valueOf(this.length) }, -1135645953, 1135645958, Constants.value())).dispose();
    }
}
