/*
 * Holds a DataBundle and, on dispose, passes each of its six parts, first through sixth in that
 * order, to its own Disposer made by Disposer.create, then disposes that Disposer.
 */
package com.s.gk;

import com.billing.session.Constants;
import com.s.util.Disposer;

public final class BundlePayload extends AbstractPayload {
    /**
     * Public and mutable, and read only when dispose runs, so a null source makes dispose throw
     * NullPointerException at the first accessor call.
     */
    public com.s.bundle.DataBundle source;

    public BundlePayload(com.s.bundle.DataBundle source) {
        this.source = source;
    }

    /**
     * Each part gets a fresh Disposer built with the same arguments except the wrapped part; if
     * one dispose call throws, the later parts are skipped.
     */
    @Override
    public final void dispose() {
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source
                .first() }, -565417756, 565417756, Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source
                .second() }, -565417756, 565417756, Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source
                .third() }, -565417756, 565417756, Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source
                .fourth() }, -565417756, 565417756, Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source
                .fifth() }, -565417756, 565417756, Constants.value())).dispose();
        ((Disposer) Disposer.create(Constants.value(), Constants.value(), Constants.value(), new Object[] { this.source
                .sixth() }, -565417756, 565417756, Constants.value())).dispose();
    }
}
