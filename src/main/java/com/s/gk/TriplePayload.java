/*
 * Holds three byte arrays and, on dispose, passes first, second and third, in that order, to
 * separate Disposers.
 */
package com.s.gk;

import com.billing.session.Constants;
import com.s.util.Disposer;

public final class TriplePayload extends AbstractPayload {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public TriplePayload(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Arrays are handed over in field order, each to a new Disposer; if one dispose call throws,
     * the later arrays are left unprocessed.
     */
    @Override
    public final void dispose() {
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.first }, -565417756, 565417756,
                Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.second }, -565417756, 565417756,
                Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.third }, -565417756, 565417756,
                Constants.value())).dispose();
    }
}
