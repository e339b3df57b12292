/*
 * Holds two byte arrays and, on dispose, passes first and then second to their own Disposers.
 */
package com.s.gk;

import com.billing.session.Constants;
import com.s.util.Disposer;

public final class PayloadPair extends AbstractPayload {
    public final byte[] first;
    public final byte[] second;

    public PayloadPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The fields are final references but may be null; this class never changes the arrays, it
     * only hands them to the disposers in field order.
     */
    @Override
    public final void dispose() {
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.first }, -565417756, 565417756,
                Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.second }, -565417756, 565417756,
                Constants.value())).dispose();
    }
}
