/*
 * Wraps a list of HeaderSetter devices. Its dispose iterates the list without acting on any
 * element, so devices must be non-null.
 */
package com.s.gk;

import com.billing.session.HeaderSetter;

import java.util.List;

public final class PaymentDeviceList extends AbstractPayload {
    public List<HeaderSetter> devices;

    public PaymentDeviceList(List<HeaderSetter> devices) {
        this.devices = devices;
    }

    @Override
    public final void dispose() {
        for (HeaderSetter headerSetter : this.devices) {}
    }
}
