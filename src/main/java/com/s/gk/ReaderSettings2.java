/*
 * Carries an optional HeaderSetter and a nullable Boolean flag, and dispose does nothing.
 */
package com.s.gk;

import com.billing.session.HeaderSetter;

public final class ReaderSettings2 extends AbstractPayload {
    public HeaderSetter header;

    public Boolean flag;

    public ReaderSettings2(HeaderSetter header, Boolean flag) {
        this.header = header;
        this.flag = flag;
    }

    /**
     * This constructor leaves header null.
     */
    public ReaderSettings2(Boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void dispose() {}
}
