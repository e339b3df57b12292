/*
 * Carries a single HeaderSetter, and dispose does nothing.
 */
package com.s.gk;

import com.billing.session.HeaderSetter;

public final class HeaderPayload extends AbstractPayload {
    public HeaderSetter header;

    public HeaderPayload(HeaderSetter header) {
        this.header = header;
    }

    @Override
    public final void dispose() {}
}
